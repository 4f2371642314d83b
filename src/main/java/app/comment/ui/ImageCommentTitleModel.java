package app.comment.ui;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import g.b.a.U;
import g.b.a.ha;
import g.b.a.la;
import g.b.a.ma;
import g.b.a.na;
import com.airbnb.epoxy.EpoxyController;

/**
 * Model for the comment title row. It adds no fields of its own, so equality rests on the
 * superclass and on which of the four listeners are set.
 */
public class ImageCommentTitleModel extends CommentTitleModel implements U<CommentTitleModel.CommentTitleHolder>, ImageDetailSimpleBuilder {
    /**
     * Listeners count in equals and hashCode only by being null or not. Replacing one non-null
     * listener with another leaves the model equal.
     */
    public ha<ImageCommentTitleModel, CommentTitleHolder> onBindListener2;
    public la<ImageCommentTitleModel, CommentTitleHolder> onUnbindListener2;
    public na<ImageCommentTitleModel, CommentTitleHolder> onVisibilityStateChangedListener2;
    public ma<ImageCommentTitleModel, CommentTitleHolder> onVisibilityChangedListener2;

    @Override
    public void e(CommentTitleHolder commentTitleHolder) {
        // The superclass handles the holder first, and the unbind listener runs after it.
        super.e(commentTitleHolder);
        // Read into a local so that the null check and the call see the same listener.
        la<ImageCommentTitleModel, CommentTitleHolder> unboundListener = this.onUnbindListener2;
        if (unboundListener != null) {
            unboundListener.a(this, commentTitleHolder);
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
        // Only the presence of each listener is compared. This matches hashCode, which adds 1 or 0
        // per listener.
        if ((this.onBindListener2 == null) != (imageCommentTitleModel.onBindListener2 == null) || (this.onUnbindListener2 == null) != (imageCommentTitleModel.onUnbindListener2 == null) || (this.onVisibilityStateChangedListener2 == null) != (imageCommentTitleModel.onVisibilityStateChangedListener2 == null) || (this.onVisibilityChangedListener2 == null) != (imageCommentTitleModel.onVisibilityChangedListener2 == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With super hash s and only the bind listener set, the result is
        // (((s*31+1)*31+0)*31+0)*31+0. Overflow wraps, which is harmless for a hash.
        return (((((((super.hashCode() * 31) + (this.onBindListener2 != null ? 1 : 0)) * 31) + (this.onUnbindListener2 != null ? 1 : 0)) * 31) + (this.onVisibilityStateChangedListener2 != null ? 1 : 0)) * 31) + (this.onVisibilityChangedListener2 != null ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ImageCommentTitleHolder_{}" + super.toString();
    }

    @Override
    public CommentTitleHolder j() {
        return new CommentTitleHolder();
    }

    @Override
    public EpoxyModel a_6(long id) {
        // The builder-style id call and the typed setter share one path.
        setIdLong(id);
        return this;
    }

    @Override
    public ImageDetailSimpleBuilder setLayoutText(CharSequence charSequence) {
        setIdText(charSequence);
        return this;
    }

    @Override
    public void a(EpoxyController controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(EpoxyViewHolder viewHolder, CommentTitleHolder commentTitleHolder, int position) {
        // Same call as after bind, but the message names the window between being added and being
        // bound.
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(CommentTitleHolder commentTitleHolder, int position) {
        ha<ImageCommentTitleModel, CommentTitleHolder> boundListener = this.onBindListener2;
        if (boundListener != null) {
            boundListener.a(this, commentTitleHolder, position);
        }
        // Runs after the bind listener, so it follows whatever the listener did.
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void a(int visibilityState, CommentTitleHolder commentTitleHolder) {
        na<ImageCommentTitleModel, CommentTitleHolder> visibilityStateListener = this.onVisibilityStateChangedListener2;
        if (visibilityStateListener != null) {
            // The listener sees the new state before the superclass handles it.
            visibilityStateListener.a(this, commentTitleHolder, visibilityState);
        }
        super.a(visibilityState, commentTitleHolder);
    }

    @Override
    public void a(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, CommentTitleHolder commentTitleHolder) {
        ma<ImageCommentTitleModel, CommentTitleHolder> visibilityListener = this.onVisibilityChangedListener2;
        if (visibilityListener != null) {
            visibilityListener.a(this, commentTitleHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.a(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, commentTitleHolder);
    }

    public ImageCommentTitleModel setIdLong(long id) {
        super.a_6(id);
        return this;
    }

    public ImageCommentTitleModel setIdText(CharSequence charSequence) {
        super.a_7(charSequence);
        return this;
    }

    @Override
    public int a() {
        // layout resource id
        return 2131493312;
    }
}
