/*
 * Epoxy model that holds an Author for an AuthorHolder view and exposes it through
 * ImageDetailAuthorBuilder. setAuthor goes through applyAuthor, which calls onMutation before
 * storing the value. setId goes through setIdText. addTo records the model's state, and
 * handlePreBind and handlePostBind compare against that record, so the author must not change once
 * the model is added to a controller. Four optional listeners are invoked around the superclass
 * unbind, post-bind and visibility callbacks.
 */
package app.comment.ui;

import android.view.ViewParent;
import com.zensarel.hlg.model.main.feed.Author;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class ImageDetailAuthorModel extends AuthorItem implements GeneratedModel<AuthorItem.AuthorHolder>, ImageDetailAuthorBuilder {
    /**
     * Listeners are public fields read at call time, and a null field skips its callback. Only
     * whether each listener is set counts in equals and hashCode, not which object it is.
     */
    public OnModelBoundListener<ImageDetailAuthorModel, AuthorHolder> onBindListener;
    public OnModelUnboundListener<ImageDetailAuthorModel, AuthorHolder> onUnbindListener;
    public OnModelVisibilityStateChangedListener<ImageDetailAuthorModel, AuthorHolder> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<ImageDetailAuthorModel, AuthorHolder> onVisibilityChangedListener;

    @Override
    public ImageDetailAuthorBuilder setAuthor(Author author) {
        // Routed through applyAuthor so the mutation check runs before the author is stored.
        applyAuthor(author);
        return this;
    }

    @Override
    public void unbind(AuthorHolder authorHolder) {
        // The superclass unbind runs first, so the listener is told only after the base class has
        // finished its own unbind work.
        super.unbind(authorHolder);
        OnModelUnboundListener<ImageDetailAuthorModel, AuthorHolder> unboundListener = this.onUnbindListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, authorHolder);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageDetailAuthorModel) || !super.equals(obj)) {
            return false;
        }
        ImageDetailAuthorModel imageDetailAuthorModel = (ImageDetailAuthorModel) obj;
        // Listeners are compared only by presence. Two models with different non-null bind
        // listeners still count as equal, so swapping a listener alone does not make Epoxy's diff
        // see a change.
        if ((this.onBindListener == null) != (imageDetailAuthorModel.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (imageDetailAuthorModel.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (imageDetailAuthorModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (imageDetailAuthorModel.onVisibilityChangedListener == null)) {
            return false;
        }
        // Null-safe comparison: two null authors match, and otherwise Author.equals decides.
        if (getAuthor() == null ? imageDetailAuthorModel.getAuthor() != null : !getAuthor().equals(imageDetailAuthorModel.getAuthor())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each value with factor 31, in the same order equals checks them, so equal models
        // hash alike. Example: with super.hashCode() = h, only onBindListener set and no author,
        // the result is h*31^5 + 31^4 = h*28629151 + 923521, and int overflow wraps silently.
        return (((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (getAuthor() != null ? getAuthor().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints only the author ahead of the superclass text and leaves the listeners out.
        return "ImageDetailAuthorHolder_{author=" + getAuthor() + "}" + super.toString();
    }

    @Override
    protected AuthorHolder createNewHolder(ViewParent parent) {
        // Returns a fresh holder on every call and does not use the parent argument.
        return new AuthorHolder();
    }

    @Override
    public EpoxyModel id(long id) {
        // Returns the base EpoxyModel type, while setIdLong returns this concrete model for
        // chaining.
        setIdLong(id);
        return this;
    }

    @Override
    public ImageDetailAuthorBuilder setId(CharSequence charSequence) {
        setIdText(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // After the base add, addWithDebugValidation records the state that the later
        // validateStateHasNotChangedSinceAdded calls check against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, AuthorHolder authorHolder, int position) {
        // Fails with this message if the model changed after addTo. The position identifies the
        // offending row.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(AuthorHolder authorHolder, int position) {
        // The bind listener runs before the post-bind check, so a listener that mutates the model
        // is caught as well.
        OnModelBoundListener<ImageDetailAuthorModel, AuthorHolder> boundListener = this.onBindListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, authorHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, AuthorHolder authorHolder) {
        // The listener is told before the superclass handles the new visibility state.
        OnModelVisibilityStateChangedListener<ImageDetailAuthorModel, AuthorHolder> visibilityStateListener = this.onVisibilityStateChangedListener;
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, authorHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, authorHolder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AuthorHolder authorHolder) {
        OnModelVisibilityChangedListener<ImageDetailAuthorModel, AuthorHolder> visibilityListener = this.onVisibilityChangedListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, authorHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, authorHolder);
    }

    public ImageDetailAuthorModel applyAuthor(Author author) {
        // onMutation comes before the write so Epoxy can reject changes to a model already added
        // to a controller.
        onMutation();
        super.setAuthor4(author);
        return this;
    }

    public ImageDetailAuthorModel setIdLong(long id) {
        // Uses the base id setter and returns this concrete type so calls can be chained.
        super.id(id);
        return this;
    }

    public ImageDetailAuthorModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Epoxy inflates this layout unless another one is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131493303;
    }
}
