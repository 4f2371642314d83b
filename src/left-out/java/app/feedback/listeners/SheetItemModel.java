/*
 * Epoxy model over DialogTextItemModel that adds the chainable SheetItemBuilder setters and four
 * optional listener fields, each called around bind, unbind or visibility events. A setter that
 * changes state calls onMutation() before it stores the value. The pre-bind and post-bind hooks
 * check that the model has not changed since addTo ran, so the setters belong before addTo. equals
 * and hashCode look only at whether each listener is set, plus the k() and l() results and the
 * superclass state, and Epoxy's diffing compares models with these.
 */
package app.feedback.listeners;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class SheetItemModel extends DialogTextItemModel implements GeneratedModel<DialogTextItemModel.ItemHolder>, SheetItemBuilder {
    /**
     * Called from handlePostBind once the holder is bound. Only whether it is set counts in equals
     * and hashCode.
     */
    public OnModelBoundListener<SheetItemModel, DialogTextItemModel.ItemHolder> bindListener;
    /**
     * Called from onVisibilityStateChanged before the superclass handles the new state.
     */
    public OnModelVisibilityStateChangedListener<SheetItemModel, DialogTextItemModel.ItemHolder> unbindListener;
    public OnModelUnboundListener<SheetItemModel, DialogTextItemModel.ItemHolder> visibilityStateListener;
    /**
     * Called from onVisibilityChanged before the superclass, with the model, the holder and all
     * four values.
     */
    public OnModelVisibilityChangedListener<SheetItemModel, DialogTextItemModel.ItemHolder> visibilityChangedListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Must follow super.addTo: addWithDebugValidation records the model's state at this point,
        // and the later validateStateHasNotChangedSinceAdded checks compare against that state.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public SheetItemModel onClick(kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        // onMutation() comes before the value is stored, so Epoxy can reject a change to a model
        // that is already added to a controller.
        onMutation();
        super.v(onClick);
        return this;
    }

    /**
     * The bind listener runs before the validateStateHasNotChangedSinceAdded(...) check, so whatever that check covers includes
     * changes the listener makes to this model.
     */
    @Override
    public void handlePostBind(DialogTextItemModel.ItemHolder holder, int position) {
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public SheetItemModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public SheetItemModel text(CharSequence text) {
        super.id(text);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DialogTextItemModel.ItemHolder holder, int position) {
        // Runs before the holder is filled, so it catches changes made after addTo but before
        // binding. Its message differs from the one in handlePostBind, so the two cases can be
        // told apart.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The superclass runs first, so the visibility-state listener sees the holder after super.unbind
     * has run.
     */
    @Override
    public void unbind(DialogTextItemModel.ItemHolder holder) {
        super.unbind(holder);
        if (visibilityStateListener != null) {
            visibilityStateListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int position, DialogTextItemModel.ItemHolder object) {
        // Here the listener runs before the superclass, the reverse of the order in unbind, so it
        // sees the holder before super.onVisibilityStateChanged acts on it.
        if (unbindListener != null) {
            unbindListener.onVisibilityStateChanged(this, object, position);
        }
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public SheetItemModel subtitle(String subtitle) {
        // Same order as onClick: onMutation() runs first, then the value is handed to super.I.
        onMutation();
        super.I(subtitle);
        return this;
    }

    @Override
    public void onVisibilityChanged(float dx, float dy, int absolutePosition, int kind, DialogTextItemModel.ItemHolder holder) {
        if (visibilityChangedListener != null) {
            // The listener takes its arguments in a different order from this method: the holder
            // comes right after the model, then dx, dy, absolutePosition and kind.
            visibilityChangedListener.onVisibilityChanged(this, holder, dx, dy, absolutePosition, kind);
        }
        super.onVisibilityChanged(dx, dy, absolutePosition, kind, holder);
    }

    @Override
    protected int getDefaultLayout() {
        return 2131493321;
    }

    @Override
    protected DialogTextItemModel.ItemHolder createNewHolder(ViewParent parent) {
        // parent is not used; each call returns a new ItemHolder.
        return new DialogTextItemModel.ItemHolder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SheetItemModel)) return false;
        if (!super.equals(o)) return false;
        SheetItemModel that = (SheetItemModel) o;
        // Listeners match by presence only. Two models whose bindListener fields hold different
        // non-null callbacks still compare equal, so swapping one callback for another does not
        // count as a change.
        if ((bindListener == null) != (that.bindListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((unbindListener == null) != (that.unbindListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
        // k() and l() are compared null-safely: two nulls count as equal, and one null against a
        // value counts as unequal.
        if (k() != null ? !k().equals(that.k()) : that.k() != null) return false;
        return !(l() != null ? !l().equals(that.l()) : that.l() != null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 if set and 0 if not, in the same order as the presence checks in
        // equals. For example, with only bindListener set, the four steps add 1, 0, 0, 0.
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (k() != null ? k().hashCode() : 0);
        result = 31 * result + (l() != null ? l().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only k() is printed, under the label item. l() and the listener fields are left out, and
        // the superclass string follows the closing brace.
        return "SheetItemHolder_{" +
                "item=" + k() +
                "}" + super.toString();
    }
}
