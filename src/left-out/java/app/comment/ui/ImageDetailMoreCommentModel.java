package app.comment.ui;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Binds CommentMoreHolder to item_image_detail_more_comment_layout. Each builder setter forwards
 * to an apply method that returns this model, so calls can be chained.
 */
public class ImageDetailMoreCommentModel extends CommentMoreModel implements g.b.a.U<CommentMoreModel.CommentMoreHolder>, TextFieldBuilder {
    public g.b.a.ha<ImageDetailMoreCommentModel, CommentMoreModel.CommentMoreHolder> onBindListener;

    public g.b.a.la<ImageDetailMoreCommentModel, CommentMoreModel.CommentMoreHolder> onUnbindListener;

    public g.b.a.na<ImageDetailMoreCommentModel, CommentMoreModel.CommentMoreHolder> onVisibilityChangedListener;

    public g.b.a.ma<ImageDetailMoreCommentModel, CommentMoreModel.CommentMoreHolder> onVisibilityStateChangedListener;

    @Override
    public void e(CommentMoreModel.CommentMoreHolder holder) {
        super.e(holder);
        g.b.a.la<ImageDetailMoreCommentModel, CommentMoreModel.CommentMoreHolder> onUnbindListener = this.onUnbindListener;
        if (onUnbindListener != null) {
            onUnbindListener.a(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageDetailMoreCommentModel)) return false;
        if (!super.equals(o)) return false;
        ImageDetailMoreCommentModel that = (ImageDetailMoreCommentModel) o;
        // Listeners count only by presence. Two models with different non-null listeners are still
        // equal, so replacing one listener with another does not by itself change equality.
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener== null) != (that.onUnbindListener== null)) return false;
        if ((onVisibilityChangedListener== null) != (that.onVisibilityChangedListener== null)) return false;
        if ((onVisibilityStateChangedListener== null) != (that.onVisibilityStateChangedListener== null)) return false;
        // Values are compared through the getters, so each apply method's choice of superclass
        // setter decides which getter a value is compared under.
        if (getHead1Url() != null ? !getHead1Url().equals(that.getHead1Url()) : that.getHead1Url() != null) return false;
        if (getHead2Url() != null ? !getHead2Url().equals(that.getHead2Url()) : that.getHead2Url() != null) return false;
        if (getHead3Url() != null ? !getHead3Url().equals(that.getHead3Url()) : that.getHead3Url() != null) return false;
        if (getCommentCount() != null ? !getCommentCount().equals(that.getCommentCount()) : that.getCommentCount() != null) return false;
        // The click handler is compared with equals. Unless its type overrides equals, a new
        // handler instance on each build makes otherwise identical models unequal.
        if (getOnMoreClick() != null ? !getOnMoreClick().equals(that.getOnMoreClick()) : that.getOnMoreClick() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds only 1 or 0, matching equals, which also checks only whether it is
        // set.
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

    @Override
    public TextFieldBuilder setOnClick(Function0<Unit> onClickListener) {
        // Ends in setOnMoreClick, so the handler is compared and hashed as getOnMoreClick().
        applyOnClickListener(onClickListener);
        return this;
    }

    /**
     * Ends in setCommentCount through applyHead2, so the subtitle is read back as
     * getCommentCount().
     */
    @Override
    public TextFieldBuilder setSubtitle(String subtitle) {
        applyHead2(subtitle);
        return this;
    }

    @Override
    public String toString() {
        // Leaves out the click handler and listeners, although equals and hashCode use them.
        return "ImageDetailMoreCommentHolder_{"
                + "head1=" + getHead1Url()
                + ", head2=" + getHead2Url()
                + ", head3=" + getHead3Url()
                + ", totalComment=" + getCommentCount()
                + "}" + super.toString();
    }

    @Override
    public TextFieldBuilder setHint(String hint) {
        // Ends in setHead2Url through applyHead3.
        applyHead3(hint);
        return this;
    }

    @Override
    public TextFieldBuilder setPlaceholder(String placeholder) {
        // Ends in setHead3Url through applyTotalComment.
        applyTotalComment(placeholder);
        return this;
    }

    @Override
    public TextFieldBuilder setTitle(String title) {
        // Ends in setHead1Url. This is the only text setter here whose target matches its apply
        // method's name.
        applyHead1(title);
        return this;
    }

    public ImageDetailMoreCommentModel applyHead1(String head1) {
        // Every field setter calls h() before writing the superclass field.
        h();
        super.setHead1Url(head1);
        return this;
    }

    @Override
    public CommentMoreHolder j() {
        return new CommentMoreHolder();
    }

    public ImageDetailMoreCommentModel applyOnClickListener(Function0<Unit> onClickListener) {
        h();
        super.setOnMoreClick(onClickListener);
        return this;
    }

    public ImageDetailMoreCommentModel applyHead2(String head2) {
        h();
        // The head2 argument is stored as the comment count and read back with getCommentCount().
        super.setCommentCount(head2);
        return this;
    }

    public ImageDetailMoreCommentModel applyHead3(String head3) {
        h();
        // The head3 argument is stored as the second head URL.
        super.setHead2Url(head3);
        return this;
    }

    public ImageDetailMoreCommentModel applyTotalComment(String totalComment) {
        h();
        // The totalComment argument is stored as the third head URL.
        super.setHead3Url(totalComment);
        return this;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel a_6(long id) {
        applyId(id);
        return this;
    }

    @Override
    public TextFieldBuilder setId(CharSequence layoutText) {
        // The CharSequence passed as an id goes to applyLayoutText. Numeric ids go through a_6 and
        // applyId instead.
        applyLayoutText(layoutText);
        return this;
    }

    @Override
    public void a(com.airbnb.epoxy.EpoxyController controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(final CommentMoreHolder holder, int position) {
        // The bind listener, if set, runs before the call that carries the during-bind message.
        // Both receive the same position.
        g.b.a.ha<ImageDetailMoreCommentModel, CommentMoreHolder> onBindListener = this.onBindListener;
        if (onBindListener != null) {
            onBindListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void a(com.airbnb.epoxy.EpoxyViewHolder holder, CommentMoreHolder view, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(int position, CommentMoreHolder view) {
        // The listener runs before the base visibility handling. This is the reverse of e(), where
        // the superclass goes first.
        g.b.a.na<ImageDetailMoreCommentModel, CommentMoreHolder> onVisibilityChangedListener = this.onVisibilityChangedListener;
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.a(this, view, position);
        }
        super.a(position, view);
    }

    @Override
    public void a(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible,
                  int totalWidthVisible, CommentMoreHolder holder) {
        // Same order here: the listener gets all four measurements first, then the superclass
        // does.
        g.b.a.ma<ImageDetailMoreCommentModel, CommentMoreHolder> onVisibilityStateChangedListener = this.onVisibilityStateChangedListener;
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.a(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.a(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
    }

    /**
     * Unlike the field setters, applyId and applyLayoutText do not call h() first.
     */
    public ImageDetailMoreCommentModel applyId(long id) {
        super.a_6(id);
        return this;
    }

    public ImageDetailMoreCommentModel applyLayoutText(CharSequence layoutText) {
        super.a_7(layoutText);
        return this;
    }

    @Override
    public int a() {
        return R.layout.item_image_detail_more_comment_layout;
    }
}
