/*
 * Epoxy model for a TitleHolder that holds a title string and a compact flag, filled through
 * ImageDetailTitleBuilder. setHashTag stores the title and setHasHashTag stores the compact flag,
 * each via an apply method that calls onMutation first. setLayoutText only sets the model id from
 * text. Both values drive equals, hashCode and toString. The bind-time checks fail if either value
 * changes after the model is added to a controller. Four optional listeners are called around the
 * superclass unbind, post-bind and visibility callbacks.
 */
package app.comment.ui;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class ImageDetailTitleModel extends FeedTitleItem implements GeneratedModel<FeedTitleItem.TitleHolder>, ImageDetailTitleBuilder {
    /**
     * Listeners are read when each callback fires, and null skips it. Only their presence counts
     * toward equality.
     */
    public OnModelBoundListener<ImageDetailTitleModel, TitleHolder> onBindListener;
    public OnModelUnboundListener<ImageDetailTitleModel, TitleHolder> onUnbindListener;
    public OnModelVisibilityStateChangedListener<ImageDetailTitleModel, TitleHolder> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<ImageDetailTitleModel, TitleHolder> onVisibilityChangedListener;

    @Override
    public void unbind(TitleHolder titleHolder) {
        // The superclass unbind runs first, and the listener is told afterwards.
        super.unbind(titleHolder);
        OnModelUnboundListener<ImageDetailTitleModel, TitleHolder> unboundListener = this.onUnbindListener;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, titleHolder);
        }
    }

    @Override
    public ImageDetailTitleBuilder setHashTag(String title) {
        // The argument is stored as the title through applyHashTag.
        applyHashTag(title);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageDetailTitleModel) || !super.equals(obj)) {
            return false;
        }
        ImageDetailTitleModel imageDetailTitleModel = (ImageDetailTitleModel) obj;
        // Listener fields are compared by presence only, so different non-null listeners still
        // match.
        if ((this.onBindListener == null) != (imageDetailTitleModel.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (imageDetailTitleModel.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (imageDetailTitleModel.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (imageDetailTitleModel.onVisibilityChangedListener == null)) {
            return false;
        }
        // Null-safe: two null titles match, and otherwise String.equals decides.
        if (getTitle() == null ? imageDetailTitleModel.getTitle() != null : !getTitle().equals(imageDetailTitleModel.getTitle())) {
            return false;
        }
        // The final check decides the result: the models are equal only when their compact flags
        // also match.
        return isCompact() == imageDetailTitleModel.isCompact();
    }

    @Override
    public ImageDetailTitleBuilder setHasHashTag(boolean hasHashTag) {
        // Stored as the compact flag, which toString prints under the hasHashTag label.
        applyHasHashTag(hasHashTag);
        return this;
    }

    @Override
    public int hashCode() {
        // Folds six values onto super.hashCode() with factor 31. Example: with super.hashCode() =
        // h, no listeners, a null title and compact true, the result is h*31^6 + 1 = h*887503681 +
        // 1, with int overflow wrapping.
        return (((((((((((super.hashCode() * 31) + (this.onBindListener != null ? 1 : 0)) * 31) + (this.onUnbindListener != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener != null ? 1 : 0)) * 31) + (getTitle() != null ? getTitle().hashCode() : 0)) * 31) + (isCompact() ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints the title and compact flag under their builder names and leaves the listeners
        // out.
        return "ImageDetailTitleHolder_{title=" + getTitle() + ", hasHashTag=" + isCompact() + "}" + super.toString();
    }

    public ImageDetailTitleModel applyHashTag(String title) {
        // onMutation must come before the write so a change after addTo can be rejected.
        onMutation();
        super.setTitle(title);
        return this;
    }

    public ImageDetailTitleModel applyHasHashTag(boolean hasHashTag) {
        onMutation();
        super.setCompact(hasHashTag);
        return this;
    }

    @Override
    protected TitleHolder createNewHolder(ViewParent parent) {
        // Returns a fresh holder on every call and ignores the parent.
        return new TitleHolder();
    }

    @Override
    public EpoxyModel id(long id) {
        // Returns the base EpoxyModel type, while setIdLong returns the concrete model.
        setIdLong(id);
        return this;
    }

    @Override
    public ImageDetailTitleBuilder setLayoutText(CharSequence charSequence) {
        // Sets only the model id, which Epoxy derives from the text; no layout is touched here.
        setIdText(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // After the base add, the model's state is recorded for
        // validateStateHasNotChangedSinceAdded.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, TitleHolder titleHolder, int position) {
        // Fails if the title or flag changed after addTo. The position names the row.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(TitleHolder titleHolder, int position) {
        // The bind listener runs before the check, so a listener that mutates the model is caught.
        OnModelBoundListener<ImageDetailTitleModel, TitleHolder> boundListener = this.onBindListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, titleHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TitleHolder titleHolder) {
        // The listener is told before the superclass handles the new state.
        OnModelVisibilityStateChangedListener<ImageDetailTitleModel, TitleHolder> visibilityStateListener = this.onVisibilityStateChangedListener;
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, titleHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, titleHolder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TitleHolder titleHolder) {
        OnModelVisibilityChangedListener<ImageDetailTitleModel, TitleHolder> visibilityListener = this.onVisibilityChangedListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, titleHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, titleHolder);
    }

    public ImageDetailTitleModel setIdLong(long id) {
        super.id(id);
        return this;
    }

    public ImageDetailTitleModel setIdText(CharSequence charSequence) {
        // Epoxy hashes the text into the model's numeric id.
        super.id(charSequence);
        return this;
    }

    /**
     * Epoxy inflates this layout unless another one is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131493390;
    }
}
