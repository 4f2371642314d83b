/*
 * Epoxy model over HeaderModel that adds no state of its own. It exposes the CommonHeaderBuilder
 * text method, an id setter with a covariant return, and four optional listener fields, each
 * called around bind, unbind or visibility events. addTo records the model for debug validation,
 * and the pre-bind and post-bind hooks check that nothing has changed since then. equals and
 * hashCode rest on the superclass state plus whether each listener is set, and toString prints
 * only an empty prefix before super.toString().
 */
package app.ui.grid;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class CommonHeaderModel extends HeaderModel implements GeneratedModel<HeaderModel.HeaderHolder>, CommonHeaderBuilder {
    /**
     * Only whether it is set enters equals and hashCode.
     */
    public OnModelBoundListener<CommonHeaderModel, HeaderModel.HeaderHolder> bindListener;
    public OnModelVisibilityStateChangedListener<CommonHeaderModel, HeaderModel.HeaderHolder> unbindListener;
    public OnModelUnboundListener<CommonHeaderModel, HeaderModel.HeaderHolder> visibilityStateListener;
    public OnModelVisibilityChangedListener<CommonHeaderModel, HeaderModel.HeaderHolder> visibilityChangedListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Must follow super.addTo: it stores the state that handlePreBind and handlePostBind later
        // compare against.
        addWithDebugValidation(epoxyController);
    }

    /**
     * The bind listener runs before the validateStateHasNotChangedSinceAdded(...) check, so whatever that check covers includes
     * changes the listener makes to this model.
     */
    @Override
    public void handlePostBind(HeaderModel.HeaderHolder holder, int position) {
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CommonHeaderModel id(long id) {
        // Overridden only to narrow the return type to CommonHeaderModel, so chained calls keep
        // this type.
        super.id(id);
        return this;
    }

    @Override
    public CommonHeaderModel text(CharSequence text) {
        super.id(text);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, HeaderModel.HeaderHolder holder, int position) {
        // Fails with this message if the model changed after addTo and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The superclass runs first, so the visibility-state listener sees the holder after super.unbind
     * has run.
     */
    @Override
    public void unbind(HeaderModel.HeaderHolder holder) {
        super.unbind(holder);
        if (visibilityStateListener != null) {
            visibilityStateListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int position, HeaderModel.HeaderHolder object) {
        // The listener sees the new visibility state before super.onVisibilityStateChanged handles
        // it.
        if (unbindListener != null) {
            unbindListener.onVisibilityStateChanged(this, object, position);
        }
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public void onVisibilityChanged(float dx, float dy, int absolutePosition, int kind, HeaderModel.HeaderHolder holder) {
        if (visibilityChangedListener != null) {
            // The listener receives the holder right after the model, then dx, dy,
            // absolutePosition and kind, which differs from this method's argument order.
            visibilityChangedListener.onVisibilityChanged(this, holder, dx, dy, absolutePosition, kind);
        }
        super.onVisibilityChanged(dx, dy, absolutePosition, kind, holder);
    }

    @Override
    protected int getDefaultLayout() {
        return 2131493314;
    }

    @Override
    protected HeaderModel.HeaderHolder createNewHolder(ViewParent parent) {
        // parent is not used; each call returns a new HeaderHolder.
        return new HeaderModel.HeaderHolder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommonHeaderModel)) return false;
        if (!super.equals(o)) return false;
        CommonHeaderModel that = (CommonHeaderModel) o;
        // With no fields of its own, equality beyond super.equals comes down to whether each
        // listener is set on both models or on neither. Two different non-null listeners still
        // match.
        if ((bindListener == null) != (that.bindListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((unbindListener == null) != (that.unbindListener == null)) return false;
        return (visibilityChangedListener == null) == (that.visibilityChangedListener == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Adds 1 or 0 per listener in the same order that equals checks them, so equal models hash
        // alike. For example, with only visibilityChangedListener set, the four steps add 0, 0, 0,
        // 1.
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The braces enclose nothing because the model has no fields of its own to print.
        return "CommonHeader_{" +
                "}" + super.toString();
    }
}
