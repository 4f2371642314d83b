/*
 * Epoxy model for a DetailBottomHolder that holds a Feed, two flags and several Kotlin callbacks,
 * filled through ImageDetailButtonBuilder. Every builder setter other than setId forwards to an
 * apply method. That method runs onMutation and then calls a superclass setter with a different
 * name: setShowShareIcon stores showWechatShare, setTriggerLike stores showCounts,
 * setOnLikeChanged stores the visibility callback, and the share, comment and more click setters
 * store their actions. Most stored values feed equals and hashCode, which Epoxy's diffing relies
 * on. The debug checks around binding fail if those values change after addTo. Optional listeners
 * are called around the superclass unbind, post-bind and visibility callbacks.
 */
package app.comment.ui;

import android.view.ViewParent;
import com.zensarel.hlg.model.main.feed.Feed;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ImageDetailButtonModel extends DetailBottomModel implements GeneratedModel<DetailBottomModel.DetailBottomHolder>, ImageDetailButtonBuilder {
    /**
     * Public listener fields are read at call time, and null skips the callback. Only their
     * presence takes part in equals and hashCode.
     */
    public OnModelBoundListener<ImageDetailButtonModel, DetailBottomHolder> onBindListener;
    public OnModelUnboundListener<ImageDetailButtonModel, DetailBottomHolder> onUnbindListener;
    public OnModelVisibilityStateChangedListener<ImageDetailButtonModel, DetailBottomHolder> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<ImageDetailButtonModel, DetailBottomHolder> onVisibilityChangedListener;

    @Override
    public ImageDetailButtonBuilder setFeed(Feed feed) {
        // Goes through applyFeed, which stores the feed with updateFeed after the mutation check.
        applyFeed(feed);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageDetailButtonModel) || !super.equals(obj)) {
            return false;
        }
        ImageDetailButtonModel imageDetailButtonModel = (ImageDetailButtonModel) obj;
        // Listeners count only by presence, so replacing one non-null listener with another keeps
        // the models equal.
        if ((this.onBindListener == null) != (imageDetailButtonModel.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (imageDetailButtonModel.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (imageDetailButtonModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        // Also compares the flag that setShowShareIcon stores.
        if ((this.onVisibilityChangedListener == null) != (imageDetailButtonModel.onVisibilityChangedListener == null) || isShowWechatShare() != imageDetailButtonModel.isShowWechatShare()) {
            return false;
        }
        // None of this class's setters write the click callback, yet it still takes part in
        // equality.
        if (getClickCallback() == null ? imageDetailButtonModel.getClickCallback() != null : !getClickCallback().equals(imageDetailButtonModel.getClickCallback())) {
            return false;
        }
        if (getFeed() == null ? imageDetailButtonModel.getFeed() != null : !getFeed().equals(imageDetailButtonModel.getFeed())) {
            return false;
        }
        // This is the flag that setTriggerLike stores.
        if (isShowCounts() != imageDetailButtonModel.isShowCounts()) {
            return false;
        }
        // Holds the function passed to setOnLikeChanged. It is compared with equals, so two
        // distinct function objects make the models unequal unless their class defines equality.
        if (getVisibilityCallback() == null ? imageDetailButtonModel.getVisibilityCallback() != null : !getVisibilityCallback().equals(imageDetailButtonModel.getVisibilityCallback())) {
            return false;
        }
        if (getCommentClickAction() == null ? imageDetailButtonModel.getCommentClickAction() != null : !getCommentClickAction().equals(imageDetailButtonModel.getCommentClickAction())) {
            return false;
        }
        // The last check returns its result directly: true when both share actions are null or
        // equal, false otherwise.
        if (getShareAction() != null) {
            if (getShareAction().equals(imageDetailButtonModel.getShareAction())) {
                return true;
            }
        } else if (imageDetailButtonModel.getShareAction() == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the same eleven values that equals checks, in the same order, multiplying by 31 at
        // each step. Booleans and listener presence add 1 or 0, and a null object adds 0, with int
        // overflow wrapping.
        return (((((((((((((((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (isShowWechatShare() ? 1 : 0)) * 31) + (getClickCallback() != null ? getClickCallback().hashCode() : 0)) * 31) + (getFeed() != null ? getFeed().hashCode() : 0)) * 31) + (isShowCounts() ? 1 : 0)) * 31) + (getVisibilityCallback() != null ? getVisibilityCallback().hashCode() : 0)) * 31) + (getCommentClickAction() != null ? getCommentClickAction().hashCode() : 0)) * 31) + (getShareAction() != null ? getShareAction().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Labels use the builder names: showShareIcon prints isShowWechatShare and triggerLike
        // prints isShowCounts. The callbacks are left out.
        return "ImageDetailButtonHolder_{showShareIcon=" + isShowWechatShare() + ", feed=" + getFeed() + ", triggerLike=" + isShowCounts() + "}" + super.toString();
    }

    @Override
    public void unbind(DetailBottomHolder detailBottomHolder) {
        // The superclass unbind runs before the listener is told.
        super.unbind(detailBottomHolder);
        OnModelUnboundListener<ImageDetailButtonModel, DetailBottomHolder> unboundListener = this.onUnbindListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, detailBottomHolder);
        }
    }

    @Override
    public ImageDetailButtonBuilder setOnCommentClick(Function0<Unit> function0) {
        applyOnCommentClick(function0);
        return this;
    }

    @Override
    public ImageDetailButtonBuilder setOnLikeChanged(Function1<? super Boolean, Unit> function1) {
        // The Boolean-taking function is stored through setVisibilityCallback, which is what
        // equals later reads back via getVisibilityCallback.
        applyOnLikeChanged(function1);
        return this;
    }

    @Override
    public ImageDetailButtonBuilder setOnMoreClick(Function0<Unit> function0) {
        applyOnMoreClick(function0);
        return this;
    }

    @Override
    public ImageDetailButtonBuilder setOnShareClick(Function0<Unit> function0) {
        applyOnShareClick(function0);
        return this;
    }

    @Override
    public ImageDetailButtonBuilder setShowShareIcon(boolean showShareIcon) {
        // The builder name differs from the stored field: the value lands in showWechatShare.
        applyShowShareIcon(showShareIcon);
        return this;
    }

    @Override
    public ImageDetailButtonBuilder setTriggerLike(boolean triggerLike) {
        // Stored as showCounts, the flag compared in equals and printed as triggerLike.
        applyTriggerLike(triggerLike);
        return this;
    }

    public ImageDetailButtonModel applyFeed(Feed feed) {
        // onMutation runs first so a change after the model is added to a controller can be
        // rejected before the feed is replaced.
        onMutation();
        super.updateFeed(feed);
        return this;
    }

    public ImageDetailButtonModel applyOnCommentClick(Function0<Unit> function0) {
        onMutation();
        super.setCommentClickAction(function0);
        return this;
    }

    public ImageDetailButtonModel applyOnLikeChanged(Function1<? super Boolean, Unit> function1) {
        onMutation();
        super.setVisibilityCallback(function1);
        return this;
    }

    public ImageDetailButtonModel applyOnMoreClick(Function0<Unit> function0) {
        onMutation();
        // The more action is stored like the others, but equals and hashCode do not read it, so
        // changing only this action leaves the model equal.
        super.setMoreClickAction(function0);
        return this;
    }

    public ImageDetailButtonModel applyOnShareClick(Function0<Unit> function0) {
        onMutation();
        super.setShareAction(function0);
        return this;
    }

    public ImageDetailButtonModel applyShowShareIcon(boolean showShareIcon) {
        onMutation();
        super.setShowWechatShare(showShareIcon);
        return this;
    }

    public ImageDetailButtonModel applyTriggerLike(boolean triggerLike) {
        onMutation();
        super.setShowCounts(triggerLike);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        // Returns the base EpoxyModel type, while setIdLong returns this concrete model.
        setIdLong(id);
        return this;
    }

    /**
     * Epoxy inflates this layout unless another one is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131493317;
    }

    @Override
    public ImageDetailButtonBuilder setId(CharSequence charSequence) {
        // Epoxy turns the text into the model's numeric id.
        setIdText(charSequence);
        return this;
    }

    @Override
    protected DetailBottomHolder createNewHolder(ViewParent parent) {
        // Returns a fresh holder on every call and ignores the parent.
        return new DetailBottomHolder();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // After the base add, the model's state is recorded for the bind-time validation checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DetailBottomHolder detailBottomHolder, int position) {
        // Fails if any compared value changed between addTo and this bind. The position names the
        // row.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(DetailBottomHolder detailBottomHolder, int position) {
        // The listener runs before the check, so a mutation made inside it is reported too.
        OnModelBoundListener<ImageDetailButtonModel, DetailBottomHolder> boundListener = this.onBindListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, detailBottomHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DetailBottomHolder detailBottomHolder) {
        // The listener is told before the superclass handles the state change.
        OnModelVisibilityStateChangedListener<ImageDetailButtonModel, DetailBottomHolder> visibilityStateListener = this.onVisibilityStateChangedListener;
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, detailBottomHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, detailBottomHolder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DetailBottomHolder detailBottomHolder) {
        OnModelVisibilityChangedListener<ImageDetailButtonModel, DetailBottomHolder> visibilityListener = this.onVisibilityChangedListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, detailBottomHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, detailBottomHolder);
    }

    public ImageDetailButtonModel setIdLong(long id) {
        // Uses the base id setter and returns this concrete type for chaining.
        super.id(id);
        return this;
    }

    public ImageDetailButtonModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
}
