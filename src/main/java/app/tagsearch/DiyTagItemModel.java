/*
 * Epoxy list model for a DiyTag entry that adds optional listeners and state checks on top of
 * DiyTagModel. Content is set through chainable calls: diyTag and onTextChange call onMutation()
 * before writing, while the id calls only forward. addTo records the model for debug validation.
 * Bind then checks the model's state against that record both before and after binding, so content
 * must not change once the model is added. equals and hashCode cover the superclass state, the tag
 * and the stored callback, and only whether each listener is set.
 */
package app.tagsearch;

import android.view.ViewParent;
import com.zensarel.hlg.model.tagsearch.DiyTag;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DiyTagItemModel extends DiyTagModel implements GeneratedModel<DiyTagModel.DiyTagHolder>, DiyTagModelBuilder {

    /**
     * Optional. handlePostBind calls it before the during-bind check. equals and hashCode look
     * only at whether it is null.
     */
    public OnModelBoundListener<DiyTagItemModel, DiyTagModel.DiyTagHolder> boundListener;

    public OnModelUnboundListener<DiyTagItemModel, DiyTagModel.DiyTagHolder> unboundListener;

    /**
     * Optional, like the other listener fields. It is called before the superclass visibility
     * handler runs.
     */
    public OnModelVisibilityStateChangedListener<DiyTagItemModel, DiyTagModel.DiyTagHolder> visibilityStateChangedListener;

    public OnModelVisibilityChangedListener<DiyTagItemModel, DiyTagModel.DiyTagHolder> visibilityChangedListener;

    @Override
    public DiyTagModelBuilder diyTag(DiyTag diyTag) {
        // Goes through withDiyTag so the mutation check runs. The builder call returns the
        // interface type, while withDiyTag returns the concrete model.
        withDiyTag(diyTag);
        return this;
    }

    /**
     * The superclass unbind runs first and the unbound listener second, so the listener sees the
     * holder after super.unbind has finished.
     */
    @Override
    public void unbind(DiyTagModel.DiyTagHolder diyTagHolder) {
        super.unbind(diyTagHolder);
        OnModelUnboundListener<DiyTagItemModel, DiyTagModel.DiyTagHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, diyTagHolder);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DiyTagItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DiyTagItemModel diyTagItemModel = (DiyTagItemModel) obj;
        // Listeners count only by presence. Two models that each hold a different non-null bound
        // listener still compare equal.
        if ((this.boundListener == null) != (diyTagItemModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (diyTagItemModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (diyTagItemModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (diyTagItemModel.visibilityChangedListener == null)) {
            return false;
        }
        // Null-safe tag comparison. Both null counts as equal, one null as unequal, and otherwise
        // DiyTag.equals decides.
        if (getDiyTag() == null ? diyTagItemModel.getDiyTag() != null : !getDiyTag().equals(diyTagItemModel.getDiyTag())) {
            return false;
        }
        // This is the last check, so it settles the result: true when both callbacks are null or
        // are equal by equals.
        if (getOnTagClick() == null ? diyTagItemModel.getOnTagClick() == null : getOnTagClick().equals(diyTagItemModel.getOnTagClick())) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the same order as equals, each step multiplying by 31, with
        // listeners counted as 0 or 1 and int overflow wrapping. Example: two models that differ
        // only in whether boundListener is set differ by 31^5 = 28,629,151. The bind checks
        // compare hashes, so a field left out here would escape them.
        return (((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityStateChangedListener != null ? 1 : 0))
                * 31 + (this.visibilityChangedListener != null ? 1 : 0)) * 31 + (getDiyTag() != null ? getDiyTag().hashCode() : 0)) * 31
                + (getOnTagClick() != null ? getOnTagClick().hashCode() : 0);
    }

    @Override
    public String toString() {
        // A null tag prints as null, giving DiyTagItemHolder_{diyTag=null} followed by the
        // superclass string.
        return "DiyTagItemHolder_{diyTag=" + getDiyTag() + "}" + super.toString();
    }

    @Override
    public DiyTagModelBuilder onTextChange(Function1<? super String, Unit> function1) {
        // The callback given here is stored through setOnTagClick and read back through
        // getOnTagClick in equals and hashCode.
        withOnTextChange(function1);
        return this;
    }

    @Override
    protected DiyTagModel.DiyTagHolder createNewHolder(ViewParent parent) {
        // Returns a new holder on every call; the ViewParent argument is not used.
        return new DiyTagModel.DiyTagHolder();
    }

    /**
     * Calls onMutation() before storing, as withDiyTag does; the withId overloads do not call it.
     */
    public DiyTagItemModel withOnTextChange(Function1<? super String, Unit> function1) {
        onMutation();
        super.setOnTagClick(function1);
        return this;
    }

    /**
     * Long ids come in through id(long), go to withId(long) and return this typed as EpoxyModel.
     */
    @Override
    public EpoxyModel id(long id) {
        withId(id);
        return this;
    }

    @Override
    public DiyTagItemModel id(CharSequence charSequence) {
        withId(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model first. addWithDebugValidation then records its state, and the
        // pre- and post-bind checks compare against that record.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DiyTagModel.DiyTagHolder diyTagHolder, int position) {
        // Fails with this message if any hashed field changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DiyTagModel.DiyTagHolder diyTagHolder, int position) {
        // The field is read into a local once, so the null check and the call use the same
        // reference.
        OnModelBoundListener<DiyTagItemModel, DiyTagModel.DiyTagHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, diyTagHolder, position);
        }
        // Runs after the bound listener, so a listener that changes the model's content during
        // bind is caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DiyTagModel.DiyTagHolder diyTagHolder) {
        OnModelVisibilityStateChangedListener<DiyTagItemModel, DiyTagModel.DiyTagHolder> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, diyTagHolder, visibilityState);
        }
        // Called after the listener, so the listener sees the event before the superclass handles
        // it.
        super.onVisibilityStateChanged(visibilityState, diyTagHolder);
    }

    @Override
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, DiyTagModel.DiyTagHolder diyTagHolder) {
        OnModelVisibilityChangedListener<DiyTagItemModel, DiyTagModel.DiyTagHolder> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, diyTagHolder, visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, diyTagHolder);
    }

    public DiyTagItemModel withDiyTag(DiyTag diyTag) {
        // onMutation runs before the write so Epoxy can object to a change to a model already
        // added to a controller.
        onMutation();
        super.setDiyTag(diyTag);
        return this;
    }

    public DiyTagItemModel withId(long id) {
        // Returns the concrete type so that with-calls can keep chaining after the id is set.
        super.id(id);
        return this;
    }

    public DiyTagItemModel withId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    // Layout resource of this model.
    @Override
    protected int getDefaultLayout() {
        return 2131493387;
    }
}
