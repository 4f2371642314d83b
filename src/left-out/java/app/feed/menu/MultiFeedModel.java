/*
 * Models a single feed row for an Epoxy controller, and extends MultiFeedBinder directly so it
 * inherits the binder's state and holder type. Callers chain the builder setters. Each setter
 * reaches an apply method that calls onMutation before writing to inherited state, which lets
 * Epoxy check for edits to a model it already holds. After addTo, the pre-bind and post-bind hooks
 * compare the current hash with the one recorded when the model was added. The bind, unbind and
 * visibility callbacks also reach the optional listener fields here.
 */
package app.feed.menu;

import androidx.lifecycle.LifecycleOwner;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.main.feed.Feed;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MultiFeedModel extends MultiFeedBinder implements GeneratedModel<MultiFeedBinder.Holder>, MultiFeedModelBuilder {
    /**
     * Optional hooks set by callers. Each call site tests for null first, and equals and hashCode
     * use only whether each one is set.
     */
    public OnModelBoundListener<MultiFeedModel, MultiFeedBinder.Holder> boundListener;
    public OnModelUnboundListener<MultiFeedModel, MultiFeedBinder.Holder> unboundListener;
    /**
     * The field called visibilityChangedListener is typed as the state-changed listener and is
     * used only in onVisibilityStateChanged; the field after it serves onVisibilityChanged.
     */
    public OnModelVisibilityStateChangedListener<MultiFeedModel, MultiFeedBinder.Holder> visibilityChangedListener;
    public OnModelVisibilityChangedListener<MultiFeedModel, MultiFeedBinder.Holder> visibilityStateChangedListener;

    /**
     * Builder setters return the interface type and do nothing but delegate to the apply method of
     * the same name, so every mutation check lives in the apply methods.
     */
    @Override
    public MultiFeedModelBuilder setFeedItem(Feed feed) {
        applyFeedItem(feed);
        return this;
    }

    @Override
    public MultiFeedModelBuilder setPosListener(Function1 function1) {
        applyPosListener(function1);
        return this;
    }

    @Override
    public MultiFeedModelBuilder supportUninterest(boolean supportUninterest) {
        applySupportUninterest(supportUninterest);
        return this;
    }

    /**
     * Equality needs matching superclass state and feed items equal by value. Every other field,
     * including the listeners, is compared only for null-ness, so models that differ only in
     * search text such as "a" and "b" are equal.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof MultiFeedModel)) {
            return false;
        }
        // The inherited comparison runs first, so a superclass difference returns false before any
        // field here is examined.
        if (!super.equals(other)) {
            return false;
        }
        MultiFeedModel multiFeedModel = (MultiFeedModel)other;
        if ((this.boundListener == null) != (multiFeedModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (multiFeedModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (multiFeedModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (multiFeedModel.visibilityStateChangedListener == null)) {
            return false;
        }
        // The null branches make a null feed item equal only to another null item.
        Feed feed = this.feedItem;
        if (feed != null) {
            if (!feed.equals(multiFeedModel.feedItem))
                return false;
        } else if (multiFeedModel.feedItem != null) {
            return false;
        }
        if ((this.getSearchContent() == null) != (multiFeedModel.getSearchContent() == null)) {
            return false;
        }
        if ((this.getTabName() == null) != (multiFeedModel.getTabName() == null)) {
            return false;
        }
        if ((this.getFeedType() == null) != (multiFeedModel.getFeedType() == null)) {
            return false;
        }
        if ((this.posListener == null) != (multiFeedModel.posListener == null)) {
            return false;
        }
        if ((this.lifecycleOwner == null) != (multiFeedModel.lifecycleOwner == null)) {
            return false;
        }
        if ((this.getVisibleItemList() == null) != (multiFeedModel.getVisibleItemList() == null)) {
            return false;
        }
        if ((this.getTabNameListener() == null) != (multiFeedModel.getTabNameListener() == null)) {
            return false;
        }
        return (this.getHashTagWithColorText() == null) == (multiFeedModel.getHashTagWithColorText() == null);
    }

    @Override
    public MultiFeedModelBuilder tabNameListener(Function1 function1) {
        applyTabNameListener(function1);
        return this;
    }

    @Override
    public MultiFeedModelBuilder trackingEnabled(boolean trackingEnabled) {
        applyTrackingEnabled(trackingEnabled);
        return this;
    }

    /**
     * Built to agree with equals: the super hash, then a 0/1 flag for each optional field, with
     * the feed item's hash added between the listener flags and the rest. If only searchContent is
     * set, its flag lands at weight 31^7 = 27512614111, which overflows int and wraps without
     * error.
     */
    public int hashCode() {
        int result = ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityChangedListener != null ? 1 : 0)) * 31 + (this.visibilityStateChangedListener != null ? 1 : 0)) * 31;
        Feed feed = this.feedItem;
        int feedHash = feed != null ? feed.hashCode() : 0;
        // Since most fields contribute only a flag, replacing one non-null value with another
        // keeps the hash the same and escapes the bind-time check; changing a field between null
        // and non-null does not.
        return ((((((((result + feedHash) * 31 + (this.getSearchContent() != null ? 1 : 0)) * 31 + (this.getTabName() != null ? 1 : 0)) * 31 + (this.getFeedType() != null ? 1 : 0)) * 31 + (this.posListener != null ? 1 : 0)) * 31 + (this.lifecycleOwner != null ? 1 : 0)) * 31 + (this.getVisibleItemList() != null ? 1 : 0)) * 31 + (this.getTabNameListener() != null ? 1 : 0)) * 31 + (this.getHashTagWithColorText() == null ? 0 : 1);
    }

    /**
     * Shows field values that equals ignores, such as pos and viewWidth, followed by the
     * superclass description.
     */
    public String toString() {
        return "MultiFeedViewHolder_{feedItem=" + this.feedItem + ", searchContent=" + this.getSearchContent() + ", tabName=" + this.getTabName() + ", feedType=" + this.getFeedType() + ", pos=" + this.getPos() + ", viewWidth=" + this.getViewWidth() + ", lifecycleOwner=" + this.lifecycleOwner + ", hashTagWithColor=" + this.getHashTagWithColor() + ", visibleItemList=" + this.getVisibleItemList() + ", supportUninterest=" + this.isSupportUninterest() + "}" + super.toString();
    }

    @Override
    public MultiFeedModelBuilder searchContent(String string) {
        applySearchContent(string);
        return this;
    }

    public MultiFeedModel applySupportUninterest(boolean supportUninterest) {
        // Calling onMutation before the inherited setter means a rejected change leaves the stored
        // value untouched.
        onMutation();
        super.setSupportUninterest(supportUninterest);
        return this;
    }

    public MultiFeedModel applyTabNameListener(Function1<? super String, Unit> function1) {
        onMutation();
        super.setTabNameListener(function1);
        return this;
    }

    public MultiFeedModel applyTrackingEnabled(boolean trackingEnabled) {
        onMutation();
        super.setTrackingEnabled(trackingEnabled);
        return this;
    }

    @Override
    public MultiFeedModelBuilder tabName(String string) {
        applyTabName(string);
        return this;
    }

    @Override
    public MultiFeedModelBuilder pos(int pos) {
        applyPos(pos);
        return this;
    }

    /**
     * The listener runs after the inherited unbind has finished with the holder.
     */
    public void unbind(MultiFeedBinder.Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<MultiFeedModel, MultiFeedBinder.Holder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    public MultiFeedModel applyTabName(String string) {
        onMutation();
        super.setTabName(string);
        return this;
    }

    @Override
    public MultiFeedModel id(long id) {
        super.id(id);
        return this;
    }

    public MultiFeedModel applySearchContent(String string) {
        onMutation();
        super.setSearchContent(string);
        return this;
    }

    @Override
    public MultiFeedModelBuilder setHashTagWithColorText(CharSequence charSequence) {
        applyHashTagWithColorText(charSequence);
        return this;
    }

    @Override
    public MultiFeedBinder.Holder createNewHolder() {
        return new MultiFeedBinder.Holder();
    }

    public MultiFeedModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        applyLifecycleOwner(lifecycleOwner);
        return this;
    }

    /**
     * Assigns the inherited field directly; the listener counts in equals only as set or unset.
     */
    public MultiFeedModel applyPosListener(Function1<? super Integer, Unit> function1) {
        onMutation();
        this.posListener = function1;
        return this;
    }

    public MultiFeedModel applyPos(int pos) {
        onMutation();
        super.setPos(pos);
        return this;
    }

    @Override
    public MultiFeedModelBuilder feedType(int feedType) {
        applyFeedType(feedType);
        return this;
    }

    @Override
    public MultiFeedModelBuilder hashTagWithColor(String string) {
        applyHashTagWithColor(string);
        return this;
    }

    @Override
    public MultiFeedModelBuilder visibleItemList(Set set) {
        applyVisibleItemList(set);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, MultiFeedBinder.Holder holder, int position) {
        // This compares the current hash with the one recorded in addTo and fails with this
        // message if a compared field changed after adding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(MultiFeedBinder.Holder holder, int position) {
        // Because the listener is called ahead of the second validation, any compared change it
        // makes is reported as a change during bind.
        OnModelBoundListener<MultiFeedModel, MultiFeedBinder.Holder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, MultiFeedBinder.Holder holder) {
        // The listener is notified first, then the inherited handler runs with the same state.
        OnModelVisibilityStateChangedListener<MultiFeedModel, MultiFeedBinder.Holder> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MultiFeedBinder.Holder holder) {
        // Passes the percentages and the pixel sizes through to the listener in the same order
        // they arrived.
        OnModelVisibilityChangedListener<MultiFeedModel, MultiFeedBinder.Holder> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public MultiFeedModel applyFeedItem(Feed feed) {
        onMutation();
        this.feedItem = feed;
        return this;
    }

    public MultiFeedModel applyHashTagWithColor(String string) {
        onMutation();
        super.setHashTagWithColor(string);
        return this;
    }

    public MultiFeedModel applyFeedType(int feedType) {
        onMutation();
        super.setFeedType(feedType);
        return this;
    }

    public MultiFeedModel applyLifecycleOwner(LifecycleOwner lifecycleOwner) {
        onMutation();
        this.lifecycleOwner = lifecycleOwner;
        return this;
    }

    /**
     * The set is stored through the inherited setter; later edits to its contents do not alter
     * equals or hashCode.
     */
    public MultiFeedModel applyVisibleItemList(Set<String> set) {
        onMutation();
        super.setVisibleItemList(set);
        return this;
    }

    public MultiFeedModel applyHashTagWithColorText(CharSequence charSequence) {
        onMutation();
        this.hashTagWithColorText = charSequence;
        return this;
    }

    /**
     * The returned id differs from MultiFeedInCoverModel's, and it is the only layout difference
     * between the two models.
     */
    @Override
    public int getDefaultLayout() {
        // Layout resource ID
        return 2131493353;
    }
}
