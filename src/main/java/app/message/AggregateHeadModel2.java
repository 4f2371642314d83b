/*
 * Epoxy model for one aggregated conversation head, built on AggregateHeadModel, which supplies
 * the layout resource and a fresh AggregateHolder. Each AggregateHeadModelBuilder setter calls an
 * update method, and that method calls onMutation() and then a base setter. As a result,
 * setOnBindListener ends in the base click action and setOnClickListener2 ends in the long-click
 * action. The four public listener fields are read only by equals, hashCode and the bind, unbind
 * and visibility callbacks. equals and hashCode cover the same fields in the same order. The
 * bind-time checks rely on that to notice a change made after addTo.
 */
package app.message;

import android.view.ViewParent;
import com.kwai.imsdk.KwaiConversation;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Model for the aggregated conversation head. Listeners and lambdas only count
 * in equals/hashCode by whether they are set.
 */
public class AggregateHeadModel2 extends AggregateHeadModel implements com.airbnb.epoxy.GeneratedModel<AggregateHeadModel.AggregateHolder>, AggregateHeadModelBuilder {
    /**
     * Bound listener, read by handlePostBind before the post-bind state check; in equals and
     * hashCode it counts only by being null or not.
     */
    public com.airbnb.epoxy.OnModelBoundListener<AggregateHeadModel2, AggregateHeadModel.AggregateHolder> onBindListener;
    /**
     * Holds an unbound listener; unbind reads it, and so do equals and hashCode.
     */
    public com.airbnb.epoxy.OnModelUnboundListener<AggregateHeadModel2, AggregateHeadModel.AggregateHolder> onVisibilityChangedListener;
    /**
     * Visibility-state listener; onVisibilityStateChanged calls it before the base model handles
     * the same state.
     */
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<AggregateHeadModel2, AggregateHeadModel.AggregateHolder> onVisibilityStateChangedListener;
    /**
     * Holds a visibility-changed listener; onVisibilityChanged passes it the visible percentages
     * and pixel sizes.
     */
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<AggregateHeadModel2, AggregateHeadModel.AggregateHolder> onUnboundListener;

    /**
     * Epoxy uses this layout for the model unless another layout is set on it.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_im_head_aggregate;
    }

    /**
     * onMutation() runs before every setter that changes bound state; only the id setters skip it. The
     * lambda is stored as the base model's click action.
     */
    public AggregateHeadModel2 updateOnBindListener(Function0<Unit> function0) {
        onMutation();
        super.setClickAction(function0);
        return this;
    }

    /**
     * Builder setConversation ends here. The conversation goes to the base setConversation2 only
     * after onMutation() has run.
     */
    public AggregateHeadModel2 updateConversation(KwaiConversation kwaiConversation) {
        onMutation();
        super.setConversation2(kwaiConversation);
        return this;
    }

    /**
     * Reached from setOnClickListener2. The lambda is stored through setLongClickAction, so this
     * sets the long-click action and leaves the click action alone.
     */
    public AggregateHeadModel2 updateOnClickListener(Function0<Unit> function0) {
        onMutation();
        super.setLongClickAction(function0);
        return this;
    }


    /**
     * This must call super.id(long). The id(long) override below delegates here, so calling id(long) would
     * recurse without end.
     */
    public AggregateHeadModel2 updateId(long j2) {
        super.id(j2);
        return this;
    }

    /**
     * Reached from setIds; the numbers go unchanged to the base id(Number...) overload.
     */
    public AggregateHeadModel2 updateIds(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    /**
     * Sends the standard id(long) through updateId, so both entry points end in the same base
     * call. It returns the base EpoxyModel type, while updateId returns this class for chaining.
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long j2) {
        updateId(j2);
        return this;
    }


    @Override
    public AggregateHeadModelBuilder setOnClickListener2(Function0<Unit> function0) {
        updateOnClickListener(function0);
        return this;
    }

    @Override
    public AggregateHeadModelBuilder setConversation(KwaiConversation kwaiConversation) {
        updateConversation(kwaiConversation);
        return this;
    }

    @Override
    public AggregateHeadModelBuilder setIds(Number... numberArr) {
        updateIds(numberArr);
        return this;
    }


    /**
     * The lambda becomes the base click action through updateOnBindListener; the public
     * onBindListener field is not touched.
     */
    @Override
    public AggregateHeadModelBuilder setOnBindListener(Function0<Unit> function0) {
        updateOnBindListener(function0);
        return this;
    }

    /**
     * Identity, type and base-model equality are checked first, then each field in the order
     * hashCode uses. Listeners and the two actions match when both are null or both are set, so
     * two models holding different non-null lambdas still compare equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AggregateHeadModel2)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        AggregateHeadModel2 that = (AggregateHeadModel2) obj;
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if (getPosition() != that.getPosition()) {
            return false;
        }
        // A null conversation matches only another null; otherwise KwaiConversation.equals
        // decides.
        if (getConversation() != null) {
            if (!getConversation().equals(that.getConversation())) {
                return false;
            }
        } else if (that.getConversation() != null) {
            return false;
        }
        if ((getLongClickAction() == null) != (that.getLongClickAction() == null)) {
            return false;
        }
        if ((getClickAction() == null) != (that.getClickAction() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Worked example: with base hash h, no listeners, position 0, a null conversation and both
        // actions set, the result is h*31^8 + 32. int overflow wraps silently.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (onUnboundListener != null ? 1 : 0);
        result = 31 * result + getPosition();
        result = 31 * result + (getConversation() != null ? getConversation().hashCode() : 0);
        result = 31 * result + (getLongClickAction() != null ? 1 : 0);
        result = 31 * result + (getClickAction() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The base model's own string is appended after the closing brace.
        return "IMHeadAggregateViewHolder_{"
            + "position=" + getPosition()
            + ", conversation=" + getConversation()
            + "}"
            + super.toString();
    }

    @Override
    public void unbind(AggregateHeadModel.AggregateHolder holder) {
        // The base unbind runs before the listener is called.
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<AggregateHeadModel2, AggregateHeadModel.AggregateHolder> la = this.onVisibilityChangedListener;
        if (la != null) {
            la.onModelUnbound(this, holder);
        }
    }

    @Override
    protected AggregateHeadModel.AggregateHolder createNewHolder(ViewParent parent) {
        // The parent is not used; each call returns a new, empty holder.
        return new AggregateHeadModel.AggregateHolder();
    }

    // Fails if the model was mutated after being added to the controller.
    @SuppressWarnings("unchecked")
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder model, AggregateHeadModel.AggregateHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handlePostBind(AggregateHeadModel.AggregateHolder holder, int position) {
        // The listener runs before the check below, so a change it makes to this model is caught
        // there.
        com.airbnb.epoxy.OnModelBoundListener<AggregateHeadModel2, AggregateHeadModel.AggregateHolder> ha = this.onBindListener;
        if (ha != null) {
            ha.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, AggregateHeadModel.AggregateHolder holder) {
        // The listener sees the new state before the base model does.
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<AggregateHeadModel2, AggregateHeadModel.AggregateHolder> na = this.onVisibilityStateChangedListener;
        if (na != null) {
            na.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AggregateHeadModel.AggregateHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener<AggregateHeadModel2, AggregateHeadModel.AggregateHolder> ma = this.onUnboundListener;
        if (ma != null) {
            ma.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The base call comes first and addWithDebugValidation(controller) runs after it.
        super.addTo(controller);
        // addWithDebugValidation records the added state that handlePreBind and handlePostBind
        // later compare against.
        addWithDebugValidation(controller);
    }
}
