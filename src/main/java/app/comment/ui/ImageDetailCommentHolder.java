/*
 * Epoxy list model for one comment row, built on CommentModel and bound to a
 * CommentModel.CommentHolder, and implementing ImageDetailCommentBuilder. Each builder call runs
 * onMutation and then hands its value to one of CommentModel's setters. addTo records the model's
 * state, and the pre-bind and post-bind hooks check that it has not changed since. Unlike the
 * image models, createNewHolder and getDefaultLayout are protected, and the holder factory
 * receives the ViewParent but does not use it. equals and hashCode compare listener presence and
 * every stored value, including the callbacks.
 */
package app.comment.ui;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.kwai.middleware.imp.model.Comment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ImageDetailCommentHolder extends CommentModel
    implements GeneratedModel<CommentModel.CommentHolder>, ImageDetailCommentBuilder {
  /**
   * Called after each bind, before the during-bind check; equality looks only at whether it is
   * null.
   */
  public OnModelBoundListener<ImageDetailCommentHolder, CommentModel.CommentHolder> bindListener_epoxyGeneratedModel;
  /**
   * Called after the parent has unbound the holder.
   */
  public OnModelUnboundListener<ImageDetailCommentHolder, CommentModel.CommentHolder> detachListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ImageDetailCommentHolder, CommentModel.CommentHolder> visibilityChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ImageDetailCommentHolder, CommentModel.CommentHolder> boundVisibilityListener_epoxyGeneratedModel;

  @Override
  protected CommentModel.CommentHolder createNewHolder(ViewParent parent) {
    // The parent view is ignored; every row gets a fresh holder.
    return new CommentModel.CommentHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource inflated when no other layout is given.
    return 2131493318;
  }

  @Override
  public ImageDetailCommentHolder id(long id) {
    // Narrows the return type so id chains with the setters.
    super.id(id);
    return this;
  }

  @Override
  public ImageDetailCommentHolder setFromProfileId(String fromProfileId) {
    onMutation();
    // The profile id is stored as the parent's source id, which equals, hashCode and toString read
    // through getSourceId.
    super.setSourceId(fromProfileId);
    return this;
  }

  @Override
  public ImageDetailCommentHolder setComment(Comment comment) {
    onMutation();
    // onMutation runs before the comment is stored, so replacing it after the model was added is
    // reported.
    super.setCurrentComment(comment);
    return this;
  }

  @Override
  public ImageDetailCommentHolder setRemindCommentId(String remindCommentId) {
    onMutation();
    // remindCommentId is stored as the highlight comment id and read back through
    // getHighlightCommentId.
    super.setHighlightCommentId(remindCommentId);
    return this;
  }

  @Override
  public ImageDetailCommentHolder setOnCommentClick(Function0<Unit> onCommentClick) {
    onMutation();
    // This callback and the ones set below are compared with their own equals, so their identity
    // affects diffing.
    super.setCommentClickAction(onCommentClick);
    return this;
  }

  @Override
  public ImageDetailCommentHolder setOnHeadClick(Function0<Unit> onHeadClick) {
    onMutation();
    super.setHeadClickAction(onHeadClick);
    return this;
  }

  @Override
  public ImageDetailCommentHolder setOnSelectionChanged(
      Function1<? super Boolean, Unit> onSelectionChanged) {
    onMutation();
    super.setSelectionChangedAction(onSelectionChanged);
    return this;
  }

  @Override
  public ImageDetailCommentHolder setOnHighlightEnd(Function0<Unit> onHighlightEnd) {
    onMutation();
    super.setHighlightEndAction(onHighlightEnd);
    return this;
  }

  @Override
  public ImageDetailCommentHolder setPosition(Integer position) {
    onMutation();
    // The boxed value is stored through setBackgroundRes. equals treats a null stored value as
    // matching only another null.
    super.setBackgroundRes(position);
    return this;
  }

  @Override
  public ImageDetailCommentHolder setPreDiffUser(boolean preDiffUser) {
    onMutation();
    // Stored as the reply-item flag; toString prints isReplyItem under the isPreDiffUser label.
    super.setReplyItem(preDiffUser);
    return this;
  }

  @Override
  public ImageDetailCommentHolder setNextDiffUser(boolean nextDiffUser) {
    onMutation();
    // Stored as the expanded flag; toString prints isExpanded under the isNextDiffUser label.
    super.setExpanded(nextDiffUser);
    return this;
  }

  @Override
  public ImageDetailCommentHolder setOnTextClick(Function1<? super String, Unit> onTextClick) {
    onMutation();
    super.setTextClickAction(onTextClick);
    return this;
  }

  @Override
  public ImageDetailCommentHolder id(CharSequence key,
      CharSequence... otherKeys) {
    // Epoxy turns key and otherKeys into one id; this override only narrows the return type.
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public boolean isReplyItem() {
    // Only delegates to CommentModel; the value feeds equals, hashCode and toString.
    return super.isReplyItem();
  }

  @Override
  public boolean isExpanded() {
    return super.isExpanded();
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model, then records its hashCode as the baseline for the bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, CommentModel.CommentHolder holder, int position) {
    // Throws under debug validation when a setter ran after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final CommentModel.CommentHolder holder, int position) {
    // The listener runs before the check, so any model change it makes is reported as a change
    // during bind.
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(final CommentModel.CommentHolder holder) {
    // The parent releases the holder before the detach listener runs.
    super.unbind(holder);

    if (detachListener_epoxyGeneratedModel != null) {
      detachListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float topVal, float leftVal, int width, int height, CommentModel.CommentHolder holder) {
    // The listener runs before the parent's own visibility handling.
    if (boundVisibilityListener_epoxyGeneratedModel != null) {
      boundVisibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, topVal, leftVal, width, height);
    }

    super.onVisibilityChanged(topVal, leftVal, width, height, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, CommentModel.CommentHolder holder) {
    // The listener sees the new state before the parent handles it.
    if (visibilityChangedListener_epoxyGeneratedModel != null) {
      visibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }

    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImageDetailCommentHolder)) {
      return false;
    }
    // The parent's fields must match before this class's values are compared.
    if (!super.equals(o)) {
      return false;
    }

    ImageDetailCommentHolder that = (ImageDetailCommentHolder) o;

    // Listeners count only as set or unset.
    if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((detachListener_epoxyGeneratedModel == null) != (that.detachListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((boundVisibilityListener_epoxyGeneratedModel == null) != (that.boundVisibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // A null-safe check: two nulls match, and null against a value does not; the checks below
    // follow the same pattern.
    if (getSourceId() != null ? !getSourceId().equals(that.getSourceId()) : that.getSourceId() != null) {
      return false;
    }
    if (getHighlightCommentId() != null ? !getHighlightCommentId().equals(that.getHighlightCommentId()) : that.getHighlightCommentId() != null) {
      return false;
    }
    if (getComment() != null ? !getComment().equals(that.getComment()) : that.getComment() != null) {
      return false;
    }
    if (getOnCommentClick() != null ? !getOnCommentClick().equals(that.getOnCommentClick()) : that.getOnCommentClick() != null) {
      return false;
    }
    if (getOnHeadClick() != null ? !getOnHeadClick().equals(that.getOnHeadClick()) : that.getOnHeadClick() != null) {
      return false;
    }
    if (getOnSelectionChanged() != null ? !getOnSelectionChanged().equals(that.getOnSelectionChanged()) : that.getOnSelectionChanged() != null) {
      return false;
    }
    if (getOnHighlightEnd() != null ? !getOnHighlightEnd().equals(that.getOnHighlightEnd()) : that.getOnHighlightEnd() != null) {
      return false;
    }
    if (getOnTextClick() != null ? !getOnTextClick().equals(that.getOnTextClick()) : that.getOnTextClick() != null) {
      return false;
    }
    // The boolean flags are compared with !=.
    if (isReplyItem() != that.isReplyItem()) {
      return false;
    }
    if (isExpanded() != that.isExpanded()) {
      return false;
    }
    // Compared with equals rather than ==, so two boxed Integers with the same value match even
    // when they are different objects.
    if (getBackgroundRes() != null ? !getBackgroundRes().equals(that.getBackgroundRes()) : that.getBackgroundRes() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Folds in the same set of fields as equals, in a slightly different order; only the set
    // matters for equal models to hash alike. Example: a parent hash of 1 with no listeners set
    // gives 31, then 961.
    int result = super.hashCode();
    result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (detachListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (boundVisibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getSourceId() != null ? getSourceId().hashCode() : 0);
    result = 31 * result + (getHighlightCommentId() != null ? getHighlightCommentId().hashCode() : 0);
    result = 31 * result + (getComment() != null ? getComment().hashCode() : 0);
    result = 31 * result + (getOnCommentClick() != null ? getOnCommentClick().hashCode() : 0);
    result = 31 * result + (getOnHeadClick() != null ? getOnHeadClick().hashCode() : 0);
    result = 31 * result + (getOnSelectionChanged() != null ? getOnSelectionChanged().hashCode() : 0);
    result = 31 * result + (getOnHighlightEnd() != null ? getOnHighlightEnd().hashCode() : 0);
    result = 31 * result + (isReplyItem() ? 1 : 0);
    result = 31 * result + (isExpanded() ? 1 : 0);
    result = 31 * result + (getOnTextClick() != null ? getOnTextClick().hashCode() : 0);
    result = 31 * result + (getBackgroundRes() != null ? getBackgroundRes().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints the data fields under their builder names, leaving out every callback, then appends
    // the parent's string.
    return "ImageDetailCommentHolder_{"
        + "fromProfileId=" + getSourceId()
        + ", remindCommentId=" + getHighlightCommentId()
        + ", comment=" + getComment()
        + ", isPreDiffUser=" + isReplyItem()
        + ", isNextDiffUser=" + isExpanded()
        + ", background=" + getBackgroundRes()
        + "}" + super.toString();
  }
}
