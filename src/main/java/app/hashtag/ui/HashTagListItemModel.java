/*
 * Adapts HashTagListModel to Epoxy's GeneratedModel interface for a hash-tag row. setItem stores
 * the HashTagListItem, setHashTag stores its text through setUserId, and setCurrentUserId feeds
 * Epoxy's id(CharSequence). Callers set these through HashTagListItemBuilder or the set* methods
 * before adding the model to an EpoxyController, and addTo records its state for both bind hooks
 * to check. equals and hashCode combine the item, the user id, and whether each listener is set.
 */
package app.hashtag.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.hashtag.HashTagListItem;

/**
 * Generated Epoxy model for {@link HashTagListModel}. It forwards bind, unbind and visibility
 * events to optional listeners and exposes builder-style setters.
 */
public class HashTagListItemModel extends HashTagListModel
        implements GeneratedModel<HashTagListModel.HashTagViewHolder>, HashTagListItemBuilder {
    /**
     * Optional callbacks; while one is null, its event reaches only the superclass.
     */
    public OnModelBoundListener<HashTagListItemModel, HashTagListModel.HashTagViewHolder> bindListener;
    public OnModelUnboundListener<HashTagListItemModel, HashTagListModel.HashTagViewHolder> unbindListener;
    public OnModelVisibilityStateChangedListener<HashTagListItemModel, HashTagListModel.HashTagViewHolder> visibilityStateListener;
    public OnModelVisibilityChangedListener<HashTagListItemModel, HashTagListModel.HashTagViewHolder> visibilityChangedListener;

    @Override
    public void unbind(HashTagListModel.HashTagViewHolder object) {
        // The superclass unbind runs first, then the listener.
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    public HashTagListItemModel setItem(HashTagListItem item) {
        // The mutation check runs before the superclass setter, so a model already in a controller
        // is flagged before the item changes.
        onMutation();
        super.setHashTagItem(item);
        return this;
    }

    public HashTagListItemModel setCurrentUserId(CharSequence currentUserId) {
        // The value is not kept in a field. It goes to the superclass id(CharSequence), which
        // Epoxy hashes into the model's long id.
        super.id(currentUserId);
        return this;
    }

    public HashTagListItemModel setHashTag(String text) {
        onMutation();
        // The hash-tag text is stored as the superclass user id, which equals, hashCode and
        // toString read back through getUserId.
        super.setUserId(text);
        return this;
    }


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that handlePreBind and handlePostBind check, so setters called after
        // this trip those checks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(
            final EpoxyViewHolder holder, HashTagListModel.HashTagViewHolder dataBinding, final int position) {
        // Reports a change made between addTo and bind, with the adapter position for context.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final HashTagListModel.HashTagViewHolder holder, final int position) {
        // Telling the listener before the check means a listener that changes the model is caught
        // too.
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            HashTagListModel.HashTagViewHolder holder) {
        // The listener hears about visibility before the superclass does.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(
                    this,
                    holder,
                    percentVisibleHeight,
                    percentVisibleWidth,
                    visibleHeight,
                    visibleWidth
            );
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(
            int visibilityState,

            HashTagListModel.HashTagViewHolder holder) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(
                    this,
                    holder,
                    visibilityState
            );
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HashTagListItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HashTagListItemModel that = (HashTagListItemModel) o;
        // Listeners compare only by presence, so replacing one non-null listener with another
        // leaves the models equal.
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        // Both item and user id use a null-safe comparison in which null matches only null.
        if (getHashTagItem() != null ? !getHashTagItem().equals(that.getHashTagItem()) : that.getHashTagItem() != null) {
            return false;
        }
        if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, each folded in by multiplying by 31. The item's hash is
        // multiplied once more at the user-id step, so items hashing to 5 and 6, with all else
        // equal, give results 31 apart.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getHashTagItem() != null ? getHashTagItem().hashCode() : 0);
        result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // getUserId holds the text set through setHashTag.
        return "HashTagListItemHolder_{"
                + "item=" + getHashTagItem()
                + ", currentUserId=" + getUserId()
                + "}"
                + super.toString();
    }


    @Override
    public int getDefaultLayout() {
        // Epoxy inflates this layout for the model when no other layout is set.
        return R.layout.item_hashtag;
    }

    @Override
    public HashTagViewHolder createNewHolder() {
        return new HashTagListModel.HashTagViewHolder();
    }


    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public HashTagListItemBuilder item(HashTagListItem item) {
        this.setItem(item);
        return this;
    }

    @Override
    public HashTagListItemBuilder currentUserId(CharSequence text) {
        this.setCurrentUserId(text);
        return this;
    }

    @Override
    public HashTagListItemBuilder hashTag(String text) {
        this.setHashTag(text);
        return this;
    }


    public HashTagListItemModel setId(long id) {
        super.id(id);
        return this;
    }
}
