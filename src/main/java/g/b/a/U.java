package g.b.a;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

/** The code's short name for Epoxy's GeneratedModel: a(holder, object, position) handlePreBind, a(object, position) handlePostBind. */
public interface U<T> extends GeneratedModel<T> {

    void a(EpoxyViewHolder holder, T object, int position);

    void a(T object, int position);

    @Override
    default void handlePreBind(EpoxyViewHolder holder, T object, int position) {
        a(holder, object, position);
    }

    @Override
    default void handlePostBind(T object, int position) {
        a(object, position);
    }
}
