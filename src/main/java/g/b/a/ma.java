package g.b.a;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;

/** The code's short name for Epoxy's OnModelVisibilityChangedListener: a is onVisibilityChanged. */
public interface ma<T extends EpoxyModel<V>, V> extends OnModelVisibilityChangedListener<T, V> {

    void a(T model, V view, float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible);

    @Override
    default void onVisibilityChanged(T model, V view, float percentVisibleHeight, float percentVisibleWidth, int heightVisible, int widthVisible) {
        a(model, view, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
    }
}
