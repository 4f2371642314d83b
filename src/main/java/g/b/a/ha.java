package g.b.a;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

/** The code's short name for Epoxy's OnModelBoundListener: a is onModelBound. */
public interface ha<T extends EpoxyModel<?>, V> extends OnModelBoundListener<T, V> {

    void a(T model, V boundObject, int position);

    @Override
    default void onModelBound(T model, V boundObject, int position) {
        a(model, boundObject, position);
    }
}
