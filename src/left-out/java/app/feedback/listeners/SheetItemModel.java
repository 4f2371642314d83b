package app.feedback.listeners;

import com.airbnb.epoxy.EpoxyViewHolder;
import g.b.a.U;
import g.b.a.ha;
import g.b.a.la;
import g.b.a.ma;
import g.b.a.na;
import com.airbnb.epoxy.EpoxyController;

/**
 * Sheet item model with four optional listeners. Each listener is called only when it is non-null.
 */
public class SheetItemModel extends DialogTextItemModel implements U<DialogTextItemModel.ItemHolder>, SheetItemBuilder {
    public ha<SheetItemModel, DialogTextItemModel.ItemHolder> bindListener;
    public na<SheetItemModel, DialogTextItemModel.ItemHolder> unbindListener;
    public la<SheetItemModel, DialogTextItemModel.ItemHolder> visibilityStateListener;
    public ma<SheetItemModel, DialogTextItemModel.ItemHolder> visibilityChangedListener;

    @Override
    public void a(EpoxyController epoxyController) {
        super.a(epoxyController);
        b(epoxyController);
    }

    @Override
    public SheetItemModel onClick(kotlin.jvm.functions.Function0<kotlin.Unit> onClick) {
        h();
        super.v(onClick);
        return this;
    }

    /**
     * The bind listener runs before the a(...) check, so whatever that check covers includes
     * changes the listener makes to this model.
     */
    @Override
    public void a(DialogTextItemModel.ItemHolder holder, int position) {
        if (bindListener != null) {
            bindListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public SheetItemModel a_6(long id) {
        super.a_6(id);
        return this;
    }

    @Override
    public SheetItemModel text(CharSequence text) {
        super.a_7(text);
        return this;
    }

    /**
     * Only the check runs here. No listener is called at this point.
     */
    @Override
    public void a(EpoxyViewHolder viewHolder, DialogTextItemModel.ItemHolder holder, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The superclass runs first, so the visibility-state listener sees the holder after super.e
     * has run.
     */
    @Override
    public void e(DialogTextItemModel.ItemHolder holder) {
        super.e(holder);
        if (visibilityStateListener != null) {
            visibilityStateListener.a(this, holder);
        }
    }

    /**
     * The unbind listener runs before the superclass acts on the holder.
     */
    @Override
    public void a(int position, DialogTextItemModel.ItemHolder object) {
        if (unbindListener != null) {
            unbindListener.a(this, object, position);
        }
        super.a(position, object);
    }

    @Override
    public SheetItemModel subtitle(String subtitle) {
        h();
        super.I(subtitle);
        return this;
    }

    @Override
    public void a(float dx, float dy, int absolutePosition, int kind, DialogTextItemModel.ItemHolder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.a(this, holder, dx, dy, absolutePosition, kind);
        }
        super.a(dx, dy, absolutePosition, kind, holder);
    }

    /**
     * Each model class returns its own constant here, distinct from the header and footer models.
     */
    @Override
    public int a() {
        return 2131493321;
    }

    @Override
    public DialogTextItemModel.ItemHolder j() {
        return new DialogTextItemModel.ItemHolder();
    }

    /**
     * Listeners count only by presence. k() and l() are compared by value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SheetItemModel)) return false;
        if (!super.equals(o)) return false;
        SheetItemModel that = (SheetItemModel) o;
        if ((bindListener == null) != (that.bindListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((unbindListener == null) != (that.unbindListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
        // This is a null-safe compare: two nulls match, while null against non-null does not.
        if (k() != null ? !k().equals(that.k()) : that.k() != null) return false;
        return !(l() != null ? !l().equals(that.l()) : that.l() != null);
    }

    @Override
    public int hashCode() {
        // This must mirror equals, with null k() or l() hashing to 0 so that equal models hash
        // alike.
        int result = super.hashCode();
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
        return "SheetItemHolder_{" +
                "item=" + k() +
                "}" + super.toString();
    }
}
