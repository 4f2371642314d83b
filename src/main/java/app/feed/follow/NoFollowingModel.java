package app.feed.follow;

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

    public OnModelBoundListener<NoFollowingModel, FollowRecommendItemModel.Holder> boundListener;
    public OnModelUnboundListener<NoFollowingModel, FollowRecommendItemModel.Holder> unboundListener;
    public OnModelVisibilityStateChangedListener<NoFollowingModel, FollowRecommendItemModel.Holder> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<NoFollowingModel, FollowRecommendItemModel.Holder> visibilityChangedListener;

    @Override
    public void e(FollowRecommendItemModel.Holder holder) {
        // The base unbind runs before the unbound listener is told.
        super.e(holder);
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
        if (!super.equals(obj)) {
            return false;
        }
        NoFollowingModel noFollowingModel = (NoFollowingModel) obj;
        // Listeners are compared only by whether they are set, so models holding different
        // listener objects still count as equal.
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
        // Mirrors equals: each listener adds 1 if set and 0 if not. With super.hashCode() of 1 and
        // only boundListener set, this gives 32 * 31^3 = 953312.
        return (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "NoFollowingViewHolder_{}" + super.toString();
    }

    @Override
    public FollowRecommendItemModel.Holder j() {
        return new FollowRecommendItemModel.Holder();
    }

    @Override
    public int a() {
        return 2131493355;
    }

    @Override
    public EpoxyModel a_6(long id) {
        setId(id);
        return this;
    }

    @Override // app.feed.follow.NoFollowingModelBuilder
    public NoFollowingModelBuilder setModelId(CharSequence charSequence) {
        setModelIdText(charSequence);
        return this;
    }

    @Override
    public void a(EpoxyController controller) {
        // super.a takes the controller before b is given the same one.
        super.a(controller);
        b(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, FollowRecommendItemModel.Holder holder, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(FollowRecommendItemModel.Holder holder, int position) {
        OnModelBoundListener<NoFollowingModel, FollowRecommendItemModel.Holder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // This runs after the bound listener, so the listener falls inside the window this message
        // names.
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void a(int visibilityState, FollowRecommendItemModel.Holder holder) {
        OnModelVisibilityStateChangedListener<NoFollowingModel, FollowRecommendItemModel.Holder> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            // The listener hears the new state before the base class handles it.
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.a(visibilityState, holder);
    }

    @Override
    public void a(float heightPercent, float widthPercent, int visibleHeight, int visibleWidth, FollowRecommendItemModel.Holder holder) {
        OnModelVisibilityChangedListener<NoFollowingModel, FollowRecommendItemModel.Holder> listener = this.visibilityChangedListener;
        if (listener != null) {
            // The listener sees the visible sizes before the base class does.
            listener.onVisibilityChanged(this, holder, heightPercent, widthPercent, visibleHeight, visibleWidth);
        }
        super.a(heightPercent, widthPercent, visibleHeight, visibleWidth, holder);
    }

    public NoFollowingModel setId(long id) {
        super.a_6(id);
        return this;
    }

    public NoFollowingModel setModelIdText(CharSequence modelId) {
        super.a_7(modelId);
        return this;
    }
}
