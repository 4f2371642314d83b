/*
 * Wraps one feed card in an Epoxy model over FeedCardAdapter.ViewHolder. The set* methods from
 * SingleFeedModelBuilder forward to apply* methods, which write either inherited fields or the
 * parent's setters, and binding then reads that inherited state. addTo lets Epoxy record the
 * model's state, which handlePreBind and handlePostBind compare against to catch changes made
 * after the add or during the bind. Four optional public listener fields run around bind, unbind
 * and visibility callbacks when they are non-null. equals and hashCode drive Epoxy's diffing, so
 * the fields they cover decide whether a change counts as a new model.
 */
package app.feed.action2;

import android.view.ViewParent;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.zensarel.hlg.model.main.feed.Feed;

import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;
import com.airbnb.epoxy.EpoxyController;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for a single feed card on FeedCardAdapter.ViewHolder. It adds optional listeners and
 * chainable setters, and each setter calls onMutation() before it changes any state.
 */
public class SingleFeedModel extends FeedCardAdapter implements GeneratedModel<FeedCardAdapter.ViewHolder>, SingleFeedModelBuilder {
    /**
     * Optional. It runs after the card is bound but before the post-bind check, so any change it
     * makes to this model is caught by that check.
     */
    public OnModelBoundListener<SingleFeedModel, FeedCardAdapter.ViewHolder> onBindListener_Epoxy;
    /**
     * Optional. It runs only after the parent's unbindHolder has finished its own cleanup.
     */
    public OnModelUnboundListener<SingleFeedModel, FeedCardAdapter.ViewHolder> onUnbindListener_Epoxy;
    /**
     * Optional. It runs before the parent's own visibility-state handling.
     */
    public OnModelVisibilityStateChangedListener<SingleFeedModel, FeedCardAdapter.ViewHolder> onVisibilityStateChangedListener_Epoxy;
    /**
     * Optional. It receives the visible percentages and pixel sizes before the parent does.
     */
    public OnModelVisibilityChangedListener<SingleFeedModel, FeedCardAdapter.ViewHolder> onVisibilityChangedListener_Epoxy;

    @Override
    protected FeedCardAdapter.ViewHolder createNewHolder(ViewParent parent) {
        return new FeedCardAdapter.ViewHolder();
    }

    /**
     * The parent step runs first, then addWithDebugValidation receives the same controller.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelInfo, FeedCardAdapter.ViewHolder object, int position) {
        // Fails if the model's state differs from the state recorded at add time, which means it
        // was changed after being handed to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(FeedCardAdapter.ViewHolder object, int position) {
        if (onBindListener_Epoxy != null) {
            onBindListener_Epoxy.onModelBound(this, object, position);
        }
        // The check runs after the listener, so edits made by the bind listener or by binding
        // itself are reported too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, FeedCardAdapter.ViewHolder object) {
        if (onVisibilityStateChangedListener_Epoxy != null) {
            // The listener fires before super, so it sees the holder before the parent reacts to
            // the new state.
            onVisibilityStateChangedListener_Epoxy.onVisibilityStateChanged(this, object, position);
        }
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, FeedCardAdapter.ViewHolder object) {
        if (onVisibilityChangedListener_Epoxy != null) {
            onVisibilityChangedListener_Epoxy.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    @Override
    public void unbind(EpoxyHolder object) {
        // Both unbind overloads cast the holder and go through unbindHolder, so the listener fires
        // once per unbind. A holder of any other type throws ClassCastException.
        unbindHolder((FeedCardAdapter.ViewHolder) object);
    }

    @Override
    public void unbind(Object object) {
        unbindHolder((FeedCardAdapter.ViewHolder) object);
    }

    @Override
    public void unbindHolder(FeedCardAdapter.ViewHolder object) {
        // The parent cleanup runs first, then the optional listener.
        super.unbindHolder(object);
        if (onUnbindListener_Epoxy != null) {
            onUnbindListener_Epoxy.onModelUnbound(this, object);
        }
    }

    @Override
    public SingleFeedModelBuilder setId(CharSequence key) {
        // Each set* method only delegates to the matching apply* method and returns this, so calls
        // can be chained through the builder interface.
        applyId(key);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setFeedItem(Feed feedItem) {
        applyFeedItem(feedItem);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        applyLifecycleOwner(lifecycleOwner);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setShareClick(OnModelClickListener<SingleFeedModel, FeedCardAdapter.ViewHolder> shareClick) {
        applyShareClick(shareClick);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setFeedType(String feedType) {
        applyFeedType(feedType);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setShowHashTag(boolean showHashTag) {
        applyShowHashTag(showHashTag);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setShowLocation(boolean showLocation) {
        applyShowLocation(showLocation);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setPos(int pos) {
        applyPos(pos);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setLocationName(String locationName) {
        applyLocationName(locationName);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setShowFollowButton(boolean showFollowButton) {
        applyShowFollowButton(showFollowButton);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setVisibleItemList(Set<String> visibleItemList) {
        applyVisibleItemList(visibleItemList);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setCurrentShowVideo(MutableLiveData<String> currentShowVideo) {
        applyCurrentShowVideo(currentShowVideo);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setOnItemClick(Function1<? super Integer, Unit> onItemClick) {
        applyOnItemClick(onItemClick);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setOnLocationClick(Function1<? super Integer, Unit> onLocationClick) {
        applyOnLocationClick(onLocationClick);
        return this;
    }

    @Override
    public SingleFeedModelBuilder setOnPageSwitched(Function1<? super Integer, Unit> onPageSwitched) {
        applyOnPageSwitched(onPageSwitched);
        return this;
    }

    public SingleFeedModel applyId(CharSequence key) {
        // The key goes to the parent's id(CharSequence); unlike the other apply* methods, this one
        // does not call onMutation itself.
        super.id(key);
        return this;
    }

    /**
     * onMutation() is called before the assignment, so it still sees the old feed item.
     */
    public SingleFeedModel applyFeedItem(Feed feedItem) {
        onMutation();
        this.feedItem = feedItem;
        return this;
    }

    public SingleFeedModel applyLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only whether the owner is null counts in equals and hashCode, so replacing one non-null
        // owner with another does not change either result.
        onMutation();
        this.lifeCycleOwner = lifecycleOwner;
        return this;
    }

    /**
     * Null clears the click. Any other value is wrapped in a new WrappedEpoxyModelClickListener, so the field never holds the
     * caller's own object.
     */
    public SingleFeedModel applyShareClick(OnModelClickListener<SingleFeedModel, FeedCardAdapter.ViewHolder> shareClick) {
        onMutation();
        if (shareClick == null) {
            this.shareClick = null;
        } else {
            this.shareClick = new WrappedEpoxyModelClickListener<>(shareClick);
        }
        return this;
    }

    public SingleFeedModel applyFeedType(String feedType) {
        onMutation();
        // The value is written with setSourcePage and read back through getSourcePage in equals,
        // hashCode and toString.
        super.setSourcePage(feedType);
        return this;
    }

    public SingleFeedModel applyShowHashTag(boolean showHashTag) {
        onMutation();
        // The value is written with setShowFollow and read back through isShowFollow, which
        // toString prints under the label showFollowButton.
        super.setShowFollow(showHashTag);
        return this;
    }

    public SingleFeedModel applyShowLocation(boolean showLocation) {
        onMutation();
        // The value is written with setShowHashTag2.
        super.setShowHashTag2(showLocation);
        return this;
    }

    public SingleFeedModel applyPos(int pos) {
        onMutation();
        // The value is written with setPosition. getPosition is the only value here that hashCode
        // adds as-is rather than as 0 or 1.
        super.setPosition(pos);
        return this;
    }

    public SingleFeedModel applyLocationName(String locationName) {
        onMutation();
        // The value is written with setPagePath, and toString prints it as currentPage.
        super.setPagePath(locationName);
        return this;
    }

    public SingleFeedModel applyShowFollowButton(boolean showFollowButton) {
        onMutation();
        // The value is written with setShowPoi and read back through isShowPoi, which toString
        // prints under the label showLocation.
        super.setShowPoi(showFollowButton);
        return this;
    }

    public SingleFeedModel applyVisibleItemList(Set<String> visibleItemList) {
        onMutation();
        // The set is handed to setPlayedFeedIds. equals looks only at whether it is null, so
        // changing its contents alone does not make two models differ.
        super.setPlayedFeedIds(visibleItemList);
        return this;
    }

    public SingleFeedModel applyCurrentShowVideo(MutableLiveData<String> currentShowVideo) {
        onMutation();
        // Only null-ness counts in equals, so swapping one LiveData for another leaves the models
        // equal.
        this.currentShowVideo = currentShowVideo;
        return this;
    }

    public SingleFeedModel applyOnItemClick(Function1<? super Integer, Unit> onItemClick) {
        onMutation();
        // The item-click callback is stored in profileClick; the next two methods store theirs in
        // commentClick and coverClick.
        this.profileClick = onItemClick;
        return this;
    }

    public SingleFeedModel applyOnLocationClick(Function1<? super Integer, Unit> onLocationClick) {
        onMutation();
        this.commentClick = onLocationClick;
        return this;
    }

    public SingleFeedModel applyOnPageSwitched(Function1<? super Integer, Unit> onPageSwitched) {
        onMutation();
        this.coverClick = onPageSwitched;
        return this;
    }

    @Override
    public EpoxyModel id(long arg0) {
        // This delegates to a(long), which must call super.id. Calling id(long) on this instead
        // would re-enter this override and recurse.
        a(arg0);
        return this;
    }

    public SingleFeedModel a(long arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SingleFeedModel)) {
            return false;
        }
        // The parent's comparison runs first; the checks below cover the listeners plus the values
        // this class sets or reads through getters.
        if (!super.equals(o)) {
            return false;
        }
        SingleFeedModel that = (SingleFeedModel) o;
        // Listener and callback fields match when both are null or both are non-null; the objects
        // themselves are never compared.
        if ((onBindListener_Epoxy == null) != (that.onBindListener_Epoxy == null)) {
            return false;
        }
        if ((onUnbindListener_Epoxy == null) != (that.onUnbindListener_Epoxy == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_Epoxy == null) != (that.onVisibilityStateChangedListener_Epoxy == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_Epoxy == null) != (that.onVisibilityChangedListener_Epoxy == null)) {
            return false;
        }
        // feedItem is the only object compared with equals here, so a Feed that differs by its own
        // equals makes the two models differ.
        if (feedItem != null ? !feedItem.equals(that.feedItem) : that.feedItem != null) {
            return false;
        }
        if ((lifeCycleOwner == null) != (that.lifeCycleOwner == null)) {
            return false;
        }
        if ((commentClick == null) != (that.commentClick == null)) {
            return false;
        }
        if ((shareClick == null) != (that.shareClick == null)) {
            return false;
        }
        if ((coverClick == null) != (that.coverClick == null)) {
            return false;
        }
        if ((profileClick == null) != (that.profileClick == null)) {
            return false;
        }
        // The source page, page path and played-id set count only by whether they are null. For
        // example, source pages "a" and "b" still give equal models.
        if ((getSourcePage() == null) != (that.getSourcePage() == null)) {
            return false;
        }
        if (isShowHashTag() != that.isShowHashTag()) {
            return false;
        }
        if (isShowPoi() != that.isShowPoi()) {
            return false;
        }
        // Position is compared by value, so giving the card a new position changes equality.
        if (getPosition() != that.getPosition()) {
            return false;
        }
        if ((getPagePath() == null) != (that.getPagePath() == null)) {
            return false;
        }
        if (isShowFollow() != that.isShowFollow()) {
            return false;
        }
        if ((getPlayedFeedIds() == null) != (that.getPlayedFeedIds() == null)) {
            return false;
        }
        if ((currentShowVideo == null) != (that.currentShowVideo == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step computes 31 times the running result plus one term. If the parent hash were 1
        // and only the bind listener were set, the result would be 31*1+1 = 32 here and 31*32+0 =
        // 992 after the next line. Overflow wraps as in any Java int arithmetic.
        result = 31 * result + (onBindListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (feedItem != null ? feedItem.hashCode() : 0);
        result = 31 * result + (lifeCycleOwner != null ? 1 : 0);
        result = 31 * result + (commentClick != null ? 1 : 0);
        result = 31 * result + (shareClick != null ? 1 : 0);
        result = 31 * result + (coverClick != null ? 1 : 0);
        result = 31 * result + (profileClick != null ? 1 : 0);
        result = 31 * result + (getSourcePage() != null ? 1 : 0);
        result = 31 * result + (isShowHashTag() ? 1 : 0);
        result = 31 * result + (isShowPoi() ? 1 : 0);
        // Position enters unchanged. With a running result of 10 and position 3, this step gives
        // 31*10+3 = 313.
        result = 31 * result + (getPosition());
        result = 31 * result + (getPagePath() != null ? 1 : 0);
        result = 31 * result + (isShowFollow() ? 1 : 0);
        result = 31 * result + (getPlayedFeedIds() != null ? 1 : 0);
        result = 31 * result + (currentShowVideo != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels use the builder names, but the values come from the parent getters written by
        // the apply* methods; for example, feedType shows getSourcePage().
        return "SingleFeedViewHolder_{" +
                "feedItem=" + feedItem +
                ", lifeCycleOwner=" + lifeCycleOwner +
                ", shareClick=" + shareClick +
                ", feedType=" + getSourcePage() +
                ", showHashTag=" + isShowHashTag() +
                ", showLocation=" + isShowPoi() +
                ", pos=" + getPosition() +
                ", currentPage=" + getPagePath() +
                ", showFollowButton=" + isShowFollow() +
                ", visibleItemList=" + getPlayedFeedIds() +
                ", currentShowVideo=" + currentShowVideo +
                "}" + super.toString();
    }

    // layout resource id
    @Override
    protected int getDefaultLayout() {
        return 2131493377;
    }
}
