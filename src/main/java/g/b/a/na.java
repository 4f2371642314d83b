package g.b.a;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/** The code's short name for Epoxy's OnModelVisibilityStateChangedListener: a is onVisibilityStateChanged. */
public interface na<T extends EpoxyModel<V>, V> extends OnModelVisibilityStateChangedListener<T, V> {

    void a(T model, V view, int visibilityState);

    @Override
    default void onVisibilityStateChanged(T model, V view, int visibilityState) {
        a(model, view, visibilityState);
    }
}
