package g.b.a;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelUnboundListener;

/** The code's short name for Epoxy's OnModelUnboundListener: a is onModelUnbound. */
public interface la<T extends EpoxyModel<?>, V> extends OnModelUnboundListener<T, V> {

    void a(T model, V view);

    @Override
    default void onModelUnbound(T model, V view) {
        a(model, view);
    }
}
