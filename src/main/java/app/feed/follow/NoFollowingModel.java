/*
 * Wraps FollowRecommendItemModel as an Epoxy model whose only fields of its own are four optional
 * bind, unbind and visibility callbacks. Its id is set through setId or setModelIdText, both of
 * which call EpoxyModel.id directly. Equality and hashing therefore depend only on the inherited
 * result and on which callbacks are set. After addTo, the bind hooks check that the model has not
 * changed since it was added.
 */
package app.feed.follow;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

// Generated model for the "no following" item; listeners only take part in equality by their presence.
public class NoFollowingModel extends FollowRecommendItemModel implements GeneratedModel<FollowRecommendItemModel.Holder>, NoFollowingModelBuilder {

    /**
     * Null means no callback; equals and hashCode read only whether each one is set, never which
     * object it is.
     */
    public OnModelBoundListener<NoFollowingModel, FollowRecommendItemModel.Holder> boundListener;
    public OnModelUnboundListener<NoFollowingModel, FollowRecommendItemModel.Holder> unboundListener;
    public OnModelVisibilityStateChangedListener<NoFollowingModel, FollowRecommendItemModel.Holder> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<NoFollowingModel, FollowRecommendItemModel.Holder> visibilityChangedListener;

    @Override
    public void unbind(FollowRecommendItemModel.Holder holder) {
        // Superclass unbinding runs before the unbound listener is told.
        super.unbind(holder);
        OnModelUnboundListener<NoFollowingModel, FollowRecommendItemModel.Holder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoFollowingModel)) {
            return false;
        }
        // This class has no fields beyond the listeners, so the inherited comparison decides
        // equality apart from listener presence.
        if (!super.equals(obj)) {
            return false;
        }
        NoFollowingModel noFollowingModel = (NoFollowingModel) obj;
        if ((this.boundListener == null) != (noFollowingModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (noFollowingModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (noFollowingModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (noFollowingModel.visibilityChangedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the inherited hash and adds 1 or 0 per listener with a 31 multiplier; with
        // super hash h and no listeners, the result is h·31^4 under int wraparound, and with only
        // the visibility-changed listener set, it is h·31^4 + 1.
        return (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Empty braces, because there are no fields of its own to print.
        return "NoFollowingViewHolder_{}" + super.toString();
    }

    @Override
    protected FollowRecommendItemModel.Holder createNewHolder(ViewParent parent) {
        return new FollowRecommendItemModel.Holder();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource used when the model has no other layout set.
        return 2131493355;
    }

    @Override
    public EpoxyModel id(long id) {
        // Goes through setId, which calls super.id directly, so this override is not re-entered.
        setId(id);
        return this;
    }

    @Override // app.feed.follow.NoFollowingModelBuilder
    public NoFollowingModelBuilder setModelId(CharSequence charSequence) {
        setModelIdText(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo takes the controller before addWithDebugValidation is given the same one.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, FollowRecommendItemModel.Holder holder, int position) {
        // Fails with this message if the model changed after addTo and before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(FollowRecommendItemModel.Holder holder, int position) {
        OnModelBoundListener<NoFollowingModel, FollowRecommendItemModel.Holder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // Runs after the bound listener, so a listener that changes the model trips this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, FollowRecommendItemModel.Holder holder) {
        OnModelVisibilityStateChangedListener<NoFollowingModel, FollowRecommendItemModel.Holder> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        // Listener first, then the inherited handling of the new state.
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float heightPercent, float widthPercent, int visibleHeight, int visibleWidth, FollowRecommendItemModel.Holder holder) {
        OnModelVisibilityChangedListener<NoFollowingModel, FollowRecommendItemModel.Holder> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, heightPercent, widthPercent, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(heightPercent, widthPercent, visibleHeight, visibleWidth, holder);
    }

    public NoFollowingModel setId(long id) {
        super.id(id);
        return this;
    }

    /**
     * super.id(CharSequence) is not overridden here, so this call cannot loop.
     */
    public NoFollowingModel setModelIdText(CharSequence modelId) {
        super.id(modelId);
        return this;
    }
}
