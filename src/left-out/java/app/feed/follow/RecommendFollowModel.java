/*
 * Wraps RecommendFollowItem as an Epoxy model for a recommended-follow row, adding four optional
 * callbacks for bind, unbind and visibility events. Builder calls go through setPositionInternal,
 * setRecommendInternal and applyShowItems, which store their values via setTitleVisibility,
 * updateRecommend and setExpanded. The two id setters go straight to EpoxyModel.id instead.
 * Equality and hashing combine the inherited result, which listeners are present, the title
 * visibility, the recommend object and the expanded flag. Once addTo has run, the bind hooks check
 * that none of this state has changed, so every setter must be called before the model is added.
 */
package app.feed.follow;

import android.view.ViewParent;
import com.zensarel.hlg.model.follow.FollowRecommend;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

// Generated model for the recommended-follow item; setters mark the model as mutated before changing state.
public class RecommendFollowModel extends RecommendFollowItem implements GeneratedModel<RecommendFollowItem.RecommendFollowHolder>, RecommendFollowModelBuilder {

    /**
     * The four listener fields are optional and start null; equals and hashCode look only at
     * whether each one is set, so two models holding different non-null callbacks of the same kind
     * still compare equal.
     */
    public OnModelBoundListener<RecommendFollowModel, RecommendFollowItem.RecommendFollowHolder> boundListener;
    public OnModelUnboundListener<RecommendFollowModel, RecommendFollowItem.RecommendFollowHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<RecommendFollowModel, RecommendFollowItem.RecommendFollowHolder> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<RecommendFollowModel, RecommendFollowItem.RecommendFollowHolder> visibilityChangedListener;

    @Override
    public void unbind(RecommendFollowItem.RecommendFollowHolder holder) {
        // The superclass unbinds the holder first, so the unbound listener sees the holder after
        // that work is done.
        super.unbind(holder);
        OnModelUnboundListener<RecommendFollowModel, RecommendFollowItem.RecommendFollowHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecommendFollowModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        RecommendFollowModel recommendFollowModel = (RecommendFollowModel) obj;
        if ((this.boundListener == null) != (recommendFollowModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (recommendFollowModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (recommendFollowModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (recommendFollowModel.visibilityChangedListener == null)) {
            return false;
        }
        if (getTitleVisibility() != recommendFollowModel.getTitleVisibility()) {
            return false;
        }
        // Null-safe comparison: two null recommends are equal, null against non-null is not, and
        // otherwise FollowRecommend.equals decides.
        if (getRecommend() == null ? recommendFollowModel.getRecommend() != null : !getRecommend().equals(recommendFollowModel.getRecommend())) {
            return false;
        }
        if (isExpanded() != recommendFollowModel.isExpanded()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields equals reads, in the same order, multiplying by 31 between terms
        // with int wraparound; a set listener adds 1, a true expanded flag adds 1, a null
        // recommend adds 0. With super hash h, no listeners, title visibility 0, a null recommend
        // and expanded true, the result is h·31^7 + 1. Change equals and this method together.
        return (((((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + getTitleVisibility()) * 31) + (getRecommend() != null ? getRecommend().hashCode() : 0)) * 31) + (isExpanded() ? 1 : 0);
    }

    @Override
    public String toString() {
        // Labels follow the builder names: pos prints getTitleVisibility and showItems prints
        // isExpanded.
        return "RecommendFollowViewHolder_{pos=" + getTitleVisibility() + ", recommend=" + getRecommend() + ", showItems=" + isExpanded() + "}" + super.toString();
    }

    @Override
    protected RecommendFollowItem.RecommendFollowHolder createNewHolder(ViewParent parent) {
        // The parent view is not used; each call returns a new, unbound holder.
        return new RecommendFollowItem.RecommendFollowHolder();
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource used when no other layout is set on the model.
        return 2131493368;
    }

    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override // app.feed.follow.RecommendFollowModelBuilder
    public RecommendFollowModelBuilder setModelId(CharSequence charSequence) {
        // The text id is passed to EpoxyModel.id(CharSequence), which derives the model's numeric
        // id from it.
        setModelIdText(charSequence);
        return this;
    }

    @Override // app.feed.follow.RecommendFollowModelBuilder
    public RecommendFollowModelBuilder setPosition(int position) {
        // The position ends up in title visibility, which equals, hashCode and toString read back
        // through getTitleVisibility.
        setPositionInternal(position);
        return this;
    }

    @Override // app.feed.follow.RecommendFollowModelBuilder
    public RecommendFollowModelBuilder setRecommend(FollowRecommend followRecommend) {
        setRecommendInternal(followRecommend);
        return this;
    }

    @Override // app.feed.follow.RecommendFollowModelBuilder
    public RecommendFollowModelBuilder setShowItems(boolean showItems) {
        applyShowItems(showItems);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after super.addTo with the same controller; from here on, the bind hooks check the
        // model against the state it had when added.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, RecommendFollowItem.RecommendFollowHolder holder, int position) {
        // Fails with this message when a setter ran after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(RecommendFollowItem.RecommendFollowHolder holder, int position) {
        OnModelBoundListener<RecommendFollowModel, RecommendFollowItem.RecommendFollowHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // Runs after the bound listener, so a listener that changes the model inside onModelBound
        // trips this check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, RecommendFollowItem.RecommendFollowHolder holder) {
        OnModelVisibilityStateChangedListener<RecommendFollowModel, RecommendFollowItem.RecommendFollowHolder> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            // The listener is told before the superclass handles the new visibility state.
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float heightPercent, float widthPercent, int visibleHeight, int visibleWidth, RecommendFollowItem.RecommendFollowHolder holder) {
        OnModelVisibilityChangedListener<RecommendFollowModel, RecommendFollowItem.RecommendFollowHolder> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, heightPercent, widthPercent, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(heightPercent, widthPercent, visibleHeight, visibleWidth, holder);
    }

    public RecommendFollowModel setPositionInternal(int position) {
        // onMutation() is called before each state change in this class, never after. Keep that order in
        // new setters.
        onMutation();
        super.setTitleVisibility(position);
        return this;
    }

    public RecommendFollowModel setRecommendInternal(FollowRecommend followRecommend) {
        onMutation();
        super.updateRecommend(followRecommend);
        return this;
    }

    public RecommendFollowModel applyShowItems(boolean showItems) {
        onMutation();
        super.setExpanded(showItems);
        return this;
    }

    public RecommendFollowModel setId(long id) {
        // This calls super.id(long) directly, because id(long) in this class calls setId and going through
        // it would loop.
        super.id(id);
        return this;
    }

    public RecommendFollowModel setModelIdText(CharSequence modelId) {
        // This class has no id(CharSequence) override, so calling super.id here cannot loop back.
        super.id(modelId);
        return this;
    }
}
