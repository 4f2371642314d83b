/*
 * Epoxy model for a CommentTitleHolder that adds no data of its own beyond four optional
 * listeners, kept in fields with a 2 suffix. equals and hashCode extend the superclass versions
 * with only the presence of those listeners, so whatever CommentTitleModel compares otherwise
 * decides equality. The id is set through setLayoutText, from ImageDetailSimpleBuilder, or through
 * id(long). Adding to a controller records state that handlePreBind and handlePostBind later
 * check. The listeners are called around the superclass unbind, post-bind and visibility
 * callbacks.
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

public class ImageCommentTitleModel extends CommentTitleModel implements GeneratedModel<CommentTitleModel.CommentTitleHolder>, ImageDetailSimpleBuilder {
    /**
     * These suffixed fields are the listeners this class's callbacks read, and null skips the
     * call.
     */
    public OnModelBoundListener<ImageCommentTitleModel, CommentTitleHolder> onBindListener2;
    public OnModelUnboundListener<ImageCommentTitleModel, CommentTitleHolder> onUnbindListener2;
    public OnModelVisibilityStateChangedListener<ImageCommentTitleModel, CommentTitleHolder> onVisibilityStateChangedListener2;
    public OnModelVisibilityChangedListener<ImageCommentTitleModel, CommentTitleHolder> onVisibilityChangedListener2;

    @Override
    public void unbind(CommentTitleHolder commentTitleHolder) {
        // The superclass unbind runs first, and then the listener is told.
        super.unbind(commentTitleHolder);
        OnModelUnboundListener<ImageCommentTitleModel, CommentTitleHolder> unboundListener = this.onUnbindListener2;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, commentTitleHolder);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageCommentTitleModel) || !super.equals(obj)) {
            return false;
        }
        ImageCommentTitleModel imageCommentTitleModel = (ImageCommentTitleModel) obj;
        // One combined test: any listener set on one model but null on the other makes the models
        // unequal. Which object a set listener is does not matter.
        if ((this.onBindListener2 == null) != (imageCommentTitleModel.onBindListener2 == null) || (this.onUnbindListener2 == null) != (imageCommentTitleModel.onUnbindListener2 == null) || (this.onVisibilityStateChangedListener2 == null) != (imageCommentTitleModel.onVisibilityStateChangedListener2 == null) || (this.onVisibilityChangedListener2 == null) != (imageCommentTitleModel.onVisibilityChangedListener2 == null)) {
            return false;
        }
        // With the listeners matching, equality rests on super.equals above.
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four listener-presence bits onto super.hashCode() with factor 31. Example:
        // with super.hashCode() = h and only onVisibilityChangedListener2 set, the result is
        // h*31^4 + 1 = h*923521 + 1, with int overflow wrapping.
        return (((((((super.hashCode() * 31) + (this.onBindListener2 != null ? 1 : 0)) * 31) + (this.onUnbindListener2 != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener2 != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener2 != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // The empty braces mean this class prints nothing of its own before the superclass text.
        return "ImageCommentTitleHolder_{}" + super.toString();
    }

    @Override
    protected CommentTitleHolder createNewHolder(ViewParent parent) {
        // Returns a fresh holder on every call and ignores the parent.
        return new CommentTitleHolder();
    }

    @Override
    public EpoxyModel id(long id) {
        // Returns the base EpoxyModel type, while setIdLong returns this concrete model.
        setIdLong(id);
        return this;
    }

    @Override
    public ImageDetailSimpleBuilder setLayoutText(CharSequence charSequence) {
        // Sets only the model id, which Epoxy derives from the text.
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
    public void handlePreBind(EpoxyViewHolder viewHolder, CommentTitleHolder commentTitleHolder, int position) {
        // Fails if the superclass state changed between addTo and this bind. The position names
        // the row.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(CommentTitleHolder commentTitleHolder, int position) {
        // The listener runs before the check, so a mutation made inside it is reported too.
        OnModelBoundListener<ImageCommentTitleModel, CommentTitleHolder> boundListener = this.onBindListener2;
        if (boundListener != null) {
            boundListener.onModelBound(this, commentTitleHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, CommentTitleHolder commentTitleHolder) {
        // The listener is told before the superclass handles the state change.
        OnModelVisibilityStateChangedListener<ImageCommentTitleModel, CommentTitleHolder> visibilityStateListener = this.onVisibilityStateChangedListener2;
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(this, commentTitleHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, commentTitleHolder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CommentTitleHolder commentTitleHolder) {
        // The listener receives the visible percentages and sizes before the superclass does.
        OnModelVisibilityChangedListener<ImageCommentTitleModel, CommentTitleHolder> visibilityListener = this.onVisibilityChangedListener2;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, commentTitleHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, commentTitleHolder);
    }

    public ImageCommentTitleModel setIdLong(long id) {
        // Uses the base id setter and returns this concrete type for chaining.
        super.id(id);
        return this;
    }

    public ImageCommentTitleModel setIdText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Epoxy inflates this layout unless another one is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131493312;
    }
}
