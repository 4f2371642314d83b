/*
 * Wraps a feed cover in an Epoxy model over FeedCoverHolder. The set* methods from
 * FeedSchemeModelBuilder forward to apply* methods, which write the feed item, a width value and a
 * no-argument click callback into inherited state. Adding the model to a controller records its
 * state, and the pre-bind and post-bind checks compare against that record. Optional public
 * listeners run around bind, unbind and visibility events. equals and hashCode cover the feed item
 * by value and the listeners and callback only by whether they are null.
 */
package app.feed.cover;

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

/**
 * Epoxy model for a feed cover using FeedCoverHolder. It adds optional bind, unbind and visibility
 * listeners, plus setters that report through onMutation() before each write.
 */
public class FeedSchemeModel extends FeedCoverModel implements GeneratedModel<FeedCoverModel.FeedCoverHolder>, FeedSchemeModelBuilder {
    /**
     * Optional. It runs after binding but before the post-bind check, so a change it makes to this
     * model is reported.
     */
    public OnModelBoundListener<FeedSchemeModel, FeedCoverHolder> onBindListener_Epoxy;
    public OnModelUnboundListener<FeedSchemeModel, FeedCoverHolder> onUnbindListener_Epoxy;
    public OnModelVisibilityStateChangedListener<FeedSchemeModel, FeedCoverHolder> onVisibilityStateChangedListener_Epoxy;
    public OnModelVisibilityChangedListener<FeedSchemeModel, FeedCoverHolder> onVisibilityChangedListener_Epoxy;

    @Override
    protected FeedCoverHolder createNewHolder(ViewParent parent) {
        return new FeedCoverHolder();
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // This runs after the parent's addTo with the same controller and records the state that
        // the bind-time checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder modelInfo, FeedCoverHolder object, int position) {
        // Fails if the model changed after it was added but before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(FeedCoverHolder object, int position) {
        if (onBindListener_Epoxy != null) {
            onBindListener_Epoxy.onModelBound(this, object, position);
        }
        // The check runs after the listener, so changes made by the listener or by binding are
        // both caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, FeedCoverHolder object) {
        if (onVisibilityStateChangedListener_Epoxy != null) {
            // The listener fires before the parent's own visibility-state handling.
            onVisibilityStateChangedListener_Epoxy.onVisibilityStateChanged(this, object, position);
        }
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, FeedCoverHolder object) {
        if (onVisibilityChangedListener_Epoxy != null) {
            onVisibilityChangedListener_Epoxy.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, object);
    }

    @Override
    public void unbind(FeedCoverHolder object) {
        // The parent's unbind runs first, then the optional listener.
        super.unbind(object);
        if (onUnbindListener_Epoxy != null) {
            onUnbindListener_Epoxy.onModelUnbound(this, object);
        }
    }

    @Override
    public FeedSchemeModelBuilder setId(CharSequence key) {
        // Each set* method only delegates to its apply* method and returns this for chaining.
        applyId(key);
        return this;
    }

    @Override
    public FeedSchemeModelBuilder setFeedItem(Feed feedItem) {
        applyFeedItem(feedItem);
        return this;
    }

    @Override
    public FeedSchemeModelBuilder setPos(int pos) {
        applyPos(pos);
        return this;
    }

    @Override
    public FeedSchemeModelBuilder setOnLayoutChanged(Function0<Unit> coverClick) {
        applyOnLayoutChanged(coverClick);
        return this;
    }

    public FeedSchemeModel applyId(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * onMutation() is called before the assignment, so it still sees the old feed item.
     */
    public FeedSchemeModel applyFeedItem(Feed feedItem) {
        onMutation();
        this.feedItem = feedItem;
        return this;
    }

    public FeedSchemeModel applyPos(int pos) {
        onMutation();
        // The pos argument is written with setWidth, and toString reads it back through getWidth
        // as viewWidth.
        super.setWidth(pos);
        return this;
    }

    public FeedSchemeModel applyOnLayoutChanged(Function0<Unit> coverClick) {
        onMutation();
        // The callback is stored in coverClick, and only whether it is null counts in equals and
        // hashCode.
        this.coverClick = coverClick;
        return this;
    }

    @Override
    public EpoxyModel id(long arg0) {
        // This delegates to a(long), which calls super.id. Calling id(long) on this would re-enter
        // this override and recurse.
        a(arg0);
        return this;
    }

    public FeedSchemeModel a(long arg0) {
        super.id(arg0);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeedSchemeModel)) {
            return false;
        }
        // The parent's fields are compared first; only the fields this class adds are checked
        // below.
        if (!super.equals(o)) {
            return false;
        }
        FeedSchemeModel that = (FeedSchemeModel) o;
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
        // The feed item is compared with equals; the listeners and coverClick are compared only by
        // whether they are null.
        if (feedItem != null ? !feedItem.equals(that.feedItem) : that.feedItem != null) {
            return false;
        }
        if ((coverClick == null) != (that.coverClick == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step computes 31 times the running result plus one term. If the parent hash were 2
        // and only the bind listener were set, this line gives 31*2+1 = 63.
        result = 31 * result + (onBindListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onUnbindListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (feedItem != null ? feedItem.hashCode() : 0);
        result = 31 * result + (coverClick != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the feed item and getWidth(), followed by the parent's own string.
        return "FeedSchemeViewHolder_{" +
                "feedItem=" + feedItem +
                ", viewWidth=" + getWidth() +
                "}" + super.toString();
    }

    // layout resource id
    @Override
    protected int getDefaultLayout() {
        return 2131493328;
    }
}
