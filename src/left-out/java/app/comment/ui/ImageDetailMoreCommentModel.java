/*
 * Describes one Epoxy list row that shows three header image URLs, a comment count and a
 * more-click callback. Each TextFieldBuilder setter forwards to an apply method, which calls
 * onMutation() and then writes a CommentMoreModel property. The interface names and property names
 * do not always match: setSubtitle, for example, ends in setCommentCount. equals and hashCode
 * cover those five properties, but for the four listener fields they count only whether each one
 * is set, so Epoxy can diff rows by content. addTo registers the model with debug validation, and
 * handlePreBind and handlePostBind then check that nothing has changed since.
 */
package app.comment.ui;

import android.view.ViewParent;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class ImageDetailMoreCommentModel extends CommentMoreModel implements com.airbnb.epoxy.GeneratedModel<CommentMoreModel.CommentMoreHolder>, TextFieldBuilder {
    /**
     * Optional lifecycle callbacks. Each stays null until assigned and is called with this model
     * and the holder at the matching point. Only whether it is null takes part in equals and
     * hashCode.
     */
    public com.airbnb.epoxy.OnModelBoundListener<ImageDetailMoreCommentModel, CommentMoreModel.CommentMoreHolder> onBindListener;

    public com.airbnb.epoxy.OnModelUnboundListener<ImageDetailMoreCommentModel, CommentMoreModel.CommentMoreHolder> onUnbindListener;

    /**
     * This field holds the OnModelVisibilityStateChangedListener type and is the one
     * onVisibilityStateChanged calls. The next field holds the percentage-based listener that
     * onVisibilityChanged calls.
     */
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ImageDetailMoreCommentModel, CommentMoreModel.CommentMoreHolder> onVisibilityChangedListener;

    public com.airbnb.epoxy.OnModelVisibilityChangedListener<ImageDetailMoreCommentModel, CommentMoreModel.CommentMoreHolder> onVisibilityStateChangedListener;

    @Override
    public void unbind(CommentMoreModel.CommentMoreHolder holder) {
        // The superclass unbinds first, so the listener sees the holder after the base cleanup has
        // run.
        super.unbind(holder);
        // Copying the field into a local means the null check and the call use the same reference.
        com.airbnb.epoxy.OnModelUnboundListener<ImageDetailMoreCommentModel, CommentMoreModel.CommentMoreHolder> onUnbindListener = this.onUnbindListener;
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageDetailMoreCommentModel)) return false;
        if (!super.equals(o)) return false;
        ImageDetailMoreCommentModel that = (ImageDetailMoreCommentModel) o;
        // Listeners count only by presence. Two models with different non-null listeners still
        // compare equal, but a model with a listener and one without do not.
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener== null) != (that.onUnbindListener== null)) return false;
        if ((onVisibilityChangedListener== null) != (that.onVisibilityChangedListener== null)) return false;
        if ((onVisibilityStateChangedListener== null) != (that.onVisibilityStateChangedListener== null)) return false;
        // Each nullable property is compared null-safely: two nulls match, and a null against a
        // non-null value returns false.
        if (getHead1Url() != null ? !getHead1Url().equals(that.getHead1Url()) : that.getHead1Url() != null) return false;
        if (getHead2Url() != null ? !getHead2Url().equals(that.getHead2Url()) : that.getHead2Url() != null) return false;
        if (getHead3Url() != null ? !getHead3Url().equals(that.getHead3Url()) : that.getHead3Url() != null) return false;
        if (getCommentCount() != null ? !getCommentCount().equals(that.getCommentCount()) : that.getCommentCount() != null) return false;
        // The callback is compared with its own equals. If a new function object without its own
        // equals is passed on each build, the model counts as changed every time.
        if (getOnMoreClick() != null ? !getOnMoreClick().equals(that.getOnMoreClick()) : that.getOnMoreClick() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in each term as result = 31 * result + term.
        // Example: if super.hashCode() is 5 and only onBindListener is set, the first two steps
        // give 31*5+1 = 156, then 31*156+0 = 4836.
        int result = super.hashCode();
        // Listeners add 1 or 0 by presence, the same test equals uses, so equal models always get
        // equal hashes.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (getHead1Url() != null ? getHead1Url().hashCode() : 0);
        result = 31 * result + (getHead2Url() != null ? getHead2Url().hashCode() : 0);
        result = 31 * result + (getHead3Url() != null ? getHead3Url().hashCode() : 0);
        result = 31 * result + (getCommentCount() != null ? getCommentCount().hashCode() : 0);
        result = 31 * result + (getOnMoreClick() != null ? getOnMoreClick().hashCode() : 0);

        return result;
    }

    /**
     * Stores the callback through applyOnClickListener into the more-click property that equals
     * and hashCode read.
     */
    @Override
    public TextFieldBuilder setOnClick(Function0<Unit> onClickListener) {
        applyOnClickListener(onClickListener);
        return this;
    }

    /**
     * The subtitle goes through applyHead2 into the comment count property, so toString prints it
     * as totalComment.
     */
    @Override
    public TextFieldBuilder setSubtitle(String subtitle) {
        applyHead2(subtitle);
        return this;
    }

    /**
     * Prints the four displayed values but not the more-click callback, then appends the
     * superclass string.
     */
    @Override
    public String toString() {
        return "ImageDetailMoreCommentHolder_{"
                + "head1=" + getHead1Url()
                + ", head2=" + getHead2Url()
                + ", head3=" + getHead3Url()
                + ", totalComment=" + getCommentCount()
                + "}" + super.toString();
    }

    /**
     * The hint goes through applyHead3 into the second head URL property.
     */
    @Override
    public TextFieldBuilder setHint(String hint) {
        applyHead3(hint);
        return this;
    }

    /**
     * The placeholder goes through applyTotalComment into the third head URL property.
     */
    @Override
    public TextFieldBuilder setPlaceholder(String placeholder) {
        applyTotalComment(placeholder);
        return this;
    }

    /**
     * The title goes through applyHead1 into the first head URL property.
     */
    @Override
    public TextFieldBuilder setTitle(String title) {
        applyHead1(title);
        return this;
    }

    public ImageDetailMoreCommentModel applyHead1(String head1) {
        // Every field setter calls onMutation() before writing the superclass field.
        onMutation();
        super.setHead1Url(head1);
        return this;
    }

    /**
     * Returns a new, empty holder each time Epoxy needs one for this row.
     */
    @Override
    protected CommentMoreHolder createNewHolder(ViewParent parent) {
        return new CommentMoreHolder();
    }

    /**
     * Called by setOnClick. It returns this as the concrete model type so typed calls can chain.
     */
    public ImageDetailMoreCommentModel applyOnClickListener(Function0<Unit> onClickListener) {
        onMutation();
        super.setOnMoreClick(onClickListener);
        return this;
    }

    /**
     * Writes its argument to the comment count property, not to a head URL.
     */
    public ImageDetailMoreCommentModel applyHead2(String head2) {
        onMutation();
        super.setCommentCount(head2);
        return this;
    }

    /**
     * Writes its argument to the second head URL property.
     */
    public ImageDetailMoreCommentModel applyHead3(String head3) {
        onMutation();
        super.setHead2Url(head3);
        return this;
    }

    /**
     * Writes its argument to the third head URL property.
     */
    public ImageDetailMoreCommentModel applyTotalComment(String totalComment) {
        onMutation();
        super.setHead3Url(totalComment);
        return this;
    }

    /**
     * Numeric ids go through applyId, which skips the onMutation() call that the property setters
     * make.
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        applyId(id);
        return this;
    }

    @Override
    public TextFieldBuilder setId(CharSequence layoutText) {
        // The CharSequence passed as an id goes to applyLayoutText. Numeric ids go through id(long) and
        // applyId instead.
        applyLayoutText(layoutText);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The base addTo puts the model into the controller. addWithDebugValidation then lets
        // Epoxy record its state so that later changes can be detected.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * The bind listener runs before the check. A listener that changes any compared property
     * therefore makes the check fail with the during-bind message.
     */
    @Override
    public void handlePostBind(final CommentMoreHolder holder, int position) {
        com.airbnb.epoxy.OnModelBoundListener<ImageDetailMoreCommentModel, CommentMoreHolder> onBindListener = this.onBindListener;
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before binding, so a setter called between addTo and the bind is reported here.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, CommentMoreHolder view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, CommentMoreHolder view) {
        // The listener runs before the base visibility handling. This is the reverse of unbind(), where
        // the superclass goes first.
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ImageDetailMoreCommentModel, CommentMoreHolder> onVisibilityChangedListener = this.onVisibilityChangedListener;
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityStateChanged(this, view, position);
        }
        super.onVisibilityStateChanged(position, view);
    }

    /**
     * Passes Epoxy's percentage and pixel visibility values to the listener first, then to the
     * superclass.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible,
                  int totalWidthVisible, CommentMoreHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener<ImageDetailMoreCommentModel, CommentMoreHolder> onVisibilityStateChangedListener = this.onVisibilityStateChangedListener;
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
    }

    /**
     * Unlike the field setters, applyId and applyLayoutText do not call onMutation() first.
     */
    public ImageDetailMoreCommentModel applyId(long id) {
        // Delegates to the superclass id(long), which sets the id Epoxy uses to match this row
        // across builds.
        super.id(id);
        return this;
    }

    /**
     * Epoxy hashes the text into the model's long id, so equal strings give the same id.
     */
    public ImageDetailMoreCommentModel applyLayoutText(CharSequence layoutText) {
        super.id(layoutText);
        return this;
    }

    /**
     * The layout Epoxy inflates for this row when no other layout has been set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_image_detail_more_comment_layout;
    }
}
