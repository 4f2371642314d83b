/*
 * Adapts CommentAvatarModel to Epoxy's GeneratedModel interface. It holds a url and passes text
 * and numeric ids to the superclass id setters. Callers set it up through HashTagJoinBuilder or
 * the set* methods before adding it to an EpoxyController, and addTo records its state for both
 * bind hooks to check. Listeners hear of visibility events before the superclass does, but hear of
 * unbind after it. equals and hashCode see the superclass state, the url, and whether each
 * listener is set.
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

/**
 * Generated Epoxy model for {@link CommentAvatarModel}. It forwards bind, unbind and visibility
 * events to optional listeners and exposes builder-style setters.
 */
public class HashTagJoinModel extends CommentAvatarModel
        implements GeneratedModel<CommentAvatarModel.ViewHolder>, HashTagJoinBuilder {
    /**
     * Four optional callbacks, each left null unless a caller assigns it; while one is null, its
     * event reaches only the superclass.
     */
    public OnModelBoundListener<HashTagJoinModel, CommentAvatarModel.ViewHolder> bindListener;
    public OnModelUnboundListener<HashTagJoinModel, CommentAvatarModel.ViewHolder> unbindListener;
    public OnModelVisibilityStateChangedListener<HashTagJoinModel, CommentAvatarModel.ViewHolder> visibilityStateListener;
    public OnModelVisibilityChangedListener<HashTagJoinModel, CommentAvatarModel.ViewHolder> visibilityChangedListener;

    @Override
    public void unbind(CommentAvatarModel.ViewHolder object) {
        // The superclass unbinds before the listener hears of it.
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    public HashTagJoinModel setUrl(String url) {
        // The mutation check runs before the write, so a model already added to a controller is
        // flagged while its old url is still in place.
        onMutation();
        this.url = url;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state that the bind hooks check against, so any setter called after this
        // point trips those checks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(
            final EpoxyViewHolder holder, CommentAvatarModel.ViewHolder dataBinding, final int position) {
        // Runs before binding, so a change made between addTo and bind is reported with the item's
        // position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final CommentAvatarModel.ViewHolder holder, final int position) {
        // The listener runs before the check below, so a listener that mutates the model fails it
        // just as bind code would.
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
            CommentAvatarModel.ViewHolder holder) {
        // Visibility events go to the listener first and the superclass second, the reverse of
        // unbind's order.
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
            CommentAvatarModel.ViewHolder holder) {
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
        if (!(o instanceof HashTagJoinModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        HashTagJoinModel that = (HashTagJoinModel) o;
        // Listeners compare only by being null or set, so two different non-null listeners still
        // leave the models equal.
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
        // A null-safe comparison: two null urls match, and a null url never matches a set one.
        if (url != null ? !url.equals(that.url) : that.url != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each listener adds 1 or 0 and is then multiplied by 31 once per later field. With only
        // bindListener set, the result is 31^4 = 923521 above the all-null case, as an int sum
        // that may wrap.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (url != null ? url.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "HashTagJoinHolder_{"
                + "url=" + url
                + "}"
                + super.toString();
    }


    @Override
    public int getDefaultLayout() {
        return R.layout.item_hashtag_join;
    }

    @Override
    public CommentAvatarModel.ViewHolder createNewHolder() {
        return new CommentAvatarModel.ViewHolder();
    }


    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public HashTagJoinBuilder url(String url) {
        setUrl(url);
        return this;
    }

    @Override
    public HashTagJoinBuilder text(CharSequence text) {
        // The text goes through setText into the superclass id(CharSequence), where Epoxy hashes
        // it into the model's long id.
        setText(text);
        return this;
    }

    public HashTagJoinModel setId(long id) {
        super.id(id);
        return this;
    }

    public HashTagJoinModel setText(CharSequence text) {
        super.id(text);
        return this;
    }
}
