/*
 * Epoxy model for one hashtag card. Its state lives in HashTagCardItem and is reached only through
 * that class's getters and setters. Callers chain the HashTagHolderBuilder setters, and each one
 * forwards to an apply method that calls onMutation and then a superclass setter. The title is the
 * exception: it becomes the model id and is not stored. addTo registers the model for debug
 * validation, the bind hooks check that the state has not changed since then, and unbind and the
 * visibility hooks forward to optional listeners.
 */
package app.feed.hashtag.holder;

import android.view.ViewParent;
import androidx.lifecycle.LifecycleOwner;

import com.zensarel.hlg.model.main.feed.HashTagDetail;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

import java.util.HashMap;

/**
 * Unlike the search row models, this class reads its state only through getters such as
 * getHashTagDetail and getVisibilityMap, never through fields.
 */
public class SearchedHashTagHolder extends HashTagCardItem implements GeneratedModel<HashTagCardItem.HashTagCardHolder>, HashTagHolderBuilder {
    /**
     * Called after each bind with the holder and position; only whether it is set affects equals
     * and hashCode.
     */
    public OnModelBoundListener<SearchedHashTagHolder, HashTagCardHolder> bindListener;
    public OnModelUnboundListener<SearchedHashTagHolder, HashTagCardHolder> detachListener;
    /**
     * Invoked from onVisibilityStateChanged, before the superclass handler.
     */
    public OnModelVisibilityStateChangedListener<SearchedHashTagHolder, HashTagCardHolder> visibilityListener;
    /**
     * Invoked from onVisibilityChanged with the visible percentages and pixel sizes, before the
     * superclass handler.
     */
    public OnModelVisibilityChangedListener<SearchedHashTagHolder, HashTagCardHolder> visibilityStateListener;

    @Override
    protected HashTagCardItem.HashTagCardHolder createNewHolder(ViewParent parent) {
        return new HashTagCardHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return 2131493371;
    }

    @Override
    public int hashCode() {
        // Expanded, this is S·31^9 + b·31^8 + d·31^7 + v·31^6 + vs·31^5 + detail·31^4 + tab·31^3 +
        // pos·31^2 + owner·31 + map, with int wrap-around; owner and map add only 1 or 0, so
        // setting a non-null owner adds exactly 31 and swapping one non-null map for another adds
        // nothing.
        int result = ((((((((super.hashCode() * 31 + (this.bindListener != null ? 1 : 0)) * 31 + (this.detachListener != null ? 1 : 0)) * 31 + (this.visibilityListener != null ? 1 : 0)) * 31 + (this.visibilityStateListener != null ? 1 : 0)) * 31 + (getHashTagDetail() != null ? getHashTagDetail().hashCode() : 0)) * 31 + (getTabName() != null ? getTabName().hashCode() : 0)) * 31 + (getPosition() != null ? getPosition().hashCode() : 0)) * 31 + (getOwner() != null ? 1 : 0)) * 31;
        return result + (getVisibilityMap() != null ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SearchedHashTagHolder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SearchedHashTagHolder that = (SearchedHashTagHolder) o;
        if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((this.detachListener == null) != (that.detachListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        // Detail, tab name and position are compared by value with equals, and null matches only
        // null.
        if (getHashTagDetail() == null ? that.getHashTagDetail() != null : !getHashTagDetail().equals(that.getHashTagDetail())) {
            return false;
        }
        if (getTabName() == null ? that.getTabName() != null : !getTabName().equals(that.getTabName())) {
            return false;
        }
        if (getPosition() == null ? that.getPosition() != null : !getPosition().equals(that.getPosition())) {
            return false;
        }
        // Owner and visibility map are compared only by presence, so two cards with different
        // LifecycleOwner objects or different map contents still count as equal.
        if ((getOwner() == null) != (that.getOwner() == null)) {
            return false;
        }
        // Last check: the result is true only when both maps are null or both are set.
        if ((getVisibilityMap() == null) == (that.getVisibilityMap() == null)) {
            return true;
        }
        return false;
    }

    /**
     * Each setter below forwards to its apply method and returns this typed as the builder for
     * chaining.
     */
    @Override
    public HashTagHolderBuilder setHashTag(HashTagDetail hashTag) {
        applyHashTag(hashTag);
        return this;
    }

    @Override
    public HashTagHolderBuilder setPosition(Integer position) {
        applyPosition(position);
        return this;
    }

    @Override
    public HashTagHolderBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        applyLifecycleOwner(lifecycleOwner);
        return this;
    }

    @Override
    public HashTagHolderBuilder setTabName(String tabName) {
        applyTabName(tabName);
        return this;
    }

    @Override
    public HashTagHolderBuilder setVisibleItems(HashMap<String, Boolean> visibleList) {
        applyVisibleItems(visibleList);
        return this;
    }

    /**
     * setTitle has no stored counterpart, because applyTitle feeds the title into the model id.
     */
    @Override
    public HashTagHolderBuilder setTitle(CharSequence title) {
        applyTitle(title);
        return this;
    }

    /**
     * Routes to setId, which calls super.id(long). Calling this.id(long) there instead would loop back here
     * without end.
     */
    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public void unbind(HashTagCardHolder holder) {
        // The superclass unbind runs first, and the detach listener is told afterwards.
        super.unbind(holder);
        OnModelUnboundListener<SearchedHashTagHolder, HashTagCardHolder> listener = this.detachListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    public SearchedHashTagHolder setId(long id) {
        super.id(id);
        return this;
    }

    public SearchedHashTagHolder applyHashTag(HashTagDetail hashTag) {
        // onMutation comes before the superclass setter so that Epoxy's debug validation can flag
        // a change made after addTo.
        onMutation();
        super.setHashTagDetail(hashTag);
        return this;
    }

    public SearchedHashTagHolder applyPosition(Integer pos) {
        // Stored through updatePosition and read back through getPosition in equals, hashCode and
        // toString.
        onMutation();
        super.updatePosition(pos);
        return this;
    }

    public SearchedHashTagHolder applyLifecycleOwner(LifecycleOwner lifecycleOwner) {
        onMutation();
        super.setOwner(lifecycleOwner);
        return this;
    }

    public SearchedHashTagHolder applyTabName(String tab) {
        onMutation();
        // Stored through updateTabName and read back through getTabName.
        super.updateTabName(tab);
        return this;
    }

    public SearchedHashTagHolder applyVisibleItems(HashMap<String, Boolean> visibleList) {
        onMutation();
        // Only whether the map is null matters to equals and hashCode, so its contents can change
        // without affecting either.
        super.setVisibilityMap(visibleList);
        return this;
    }

    /**
     * Unlike the other apply methods, this one does not call onMutation() first.
     */
    public SearchedHashTagHolder applyTitle(CharSequence title) {
        // EpoxyModel.id(CharSequence) derives the id from the title, so two cards with the same
        // title get the same id.
        super.id(title);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The superclass call comes first, then addWithDebugValidation with the same controller.
        super.addTo(controller);
        // Ties the model to this controller for the state checks in handlePreBind and
        // handlePostBind.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, HashTagCardHolder holder, int position) {
        // Fails with this message if the model's state, as seen by hashCode, changed between addTo
        // and bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(HashTagCardHolder holder, int position) {
        // The listener runs before the second check, so any change it makes to the model is
        // reported as a change during bind.
        OnModelBoundListener<SearchedHashTagHolder, HashTagCardHolder> listener = this.bindListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, HashTagCardHolder holder) {
        OnModelVisibilityStateChangedListener<SearchedHashTagHolder, HashTagCardHolder> listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, position);
        }
        super.onVisibilityStateChanged(position, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HashTagCardHolder holder) {
        OnModelVisibilityChangedListener<SearchedHashTagHolder, HashTagCardHolder> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public String toString() {
        // Prints every stored value, but not the title, which exists only as the model id.
        return "SearchedHashTagHolder_{hashTag=" + getHashTagDetail() + ", tabName=" + getTabName() + ", pos=" + getPosition() + ", lifecycleOwner=" + getOwner() + ", visibleItems=" + getVisibilityMap() + "}" + super.toString();
    }
}
