/*
 * Epoxy model for the round-styled comment-input row, built on DetailViewBaseD with the same
 * DetailViewBase.DetailViewHolder as the line variant. Its builder setters write comment text, an
 * AtList, a name index, both callbacks, lastFeed and showBottomHint into the base class, each
 * after onMutation. looseToSwitch, emojiShow and the background have no setter here, yet they are
 * still compared, hashed and printed. addTo takes a snapshot of the hashCode, and the pre-bind and
 * post-bind hooks throw if the model changed since.
 */
package app.comment.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.api.AtList;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ImageInputCommentRoundModel extends DetailViewBaseD
    implements GeneratedModel<DetailViewBase.DetailViewHolder>, ImageInputCommentRoundBuilder {
  /**
   * This field has no builder method and is assigned directly. handlePostBind calls it once the
   * holder is bound.
   */
  public OnModelBoundListener<ImageInputCommentRoundModel, DetailViewBase.DetailViewHolder> boundListener;

  public OnModelUnboundListener<ImageInputCommentRoundModel, DetailViewBase.DetailViewHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<ImageInputCommentRoundModel, DetailViewBase.DetailViewHolder> visibilityListener;

  public OnModelVisibilityChangedListener<ImageInputCommentRoundModel, DetailViewBase.DetailViewHolder> visibilityChangedListener;

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder,
      DetailViewBase.DetailViewHolder holder, int position) {
    // Compares the current hashCode with the value recorded in addTo and throws on a mismatch,
    // which catches setters called between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ImageInputCommentRoundModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImageInputCommentRoundModel that = (ImageInputCommentRoundModel) o;
    // Only whether a listener is present counts, so two models with different non-null listeners
    // still compare equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // The text-change callback is left out of equals, so it cannot make two models differ.
    if (getComment() != null ? !getComment().equals(that.getComment()) : that.getComment() != null) {
      return false;
    }
    if (getAtList() != null ? !getAtList().equals(that.getAtList()) : that.getAtList() != null) {
      return false;
    }
    // looseToSwitch and emojiShow are compared even though this class offers no setter for them;
    // their values come from the base class.
    if (isLooseToSwitch() != that.isLooseToSwitch()) {
      return false;
    }
    if (isLastFeed() != that.isLastFeed()) {
      return false;
    }
    if (isShowBottomHint() != that.isShowBottomHint()) {
      return false;
    }
    if (getBackgroundRes() != null ? !getBackgroundRes().equals(that.getBackgroundRes()) : that.getBackgroundRes() != null) {
      return false;
    }
    if (getNameIndex() != null ? !getNameIndex().equals(that.getNameIndex()) : that.getNameIndex() != null) {
      return false;
    }
    // The click callback uses its own equals, and a callback without an override equals only
    // itself.
    if (getOnClick() != null ? !getOnClick().equals(that.getOnClick()) : that.getOnClick() != null) {
      return false;
    }
    if (isEmojiShow() != that.isEmojiShow()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: the super hash is 0 and only isShowBottomHint is true. That step yields 1, and the
    // four later steps multiply it by 31 each, giving 923521.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getComment() != null ? getComment().hashCode() : 0);
    result = 31 * result + (getAtList() != null ? getAtList().hashCode() : 0);
    result = 31 * result + (isLooseToSwitch() ? 1 : 0);
    result = 31 * result + (isLastFeed() ? 1 : 0);
    result = 31 * result + (isShowBottomHint() ? 1 : 0);
    result = 31 * result + (getBackgroundRes() != null ? getBackgroundRes().hashCode() : 0);
    result = 31 * result + (getNameIndex() != null ? getNameIndex().hashCode() : 0);
    result = 31 * result + (getOnClick() != null ? getOnClick().hashCode() : 0);
    result = 31 * result + (isEmojiShow() ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    // Constant given to Epoxy as this model's default layout, separate from the line variant's
    // value.
    return 2131493310;
  }

  @Override
  public void handlePostBind(DetailViewBase.DetailViewHolder holder, int position) {
    // Calling the listener before the check means a model change made inside it is reported as a
    // change during bind.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DetailViewBase.DetailViewHolder holder) {
    // The base unbind completes before the unbound listener is notified.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DetailViewBase.DetailViewHolder holder) {
    // Both visibility hooks notify the listener before passing the event to the base class.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DetailViewBase.DetailViewHolder holder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, holder);
  }

  @Override
  public DetailViewBase.DetailViewHolder createNewHolder() {
    // Each call returns a new, empty DetailViewHolder.
    return new DetailViewBase.DetailViewHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the hashCode that the pre-bind and post-bind validations compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public EpoxyModel id(long id) {
    // Returns the base EpoxyModel type, so builder setters are no longer reachable in a chain
    // continued after id(long).
    setIdLongInternal(id);
    return this;
  }

  @Override
  public ImageInputCommentRoundModel setId(CharSequence value) {
    setIdInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentRoundModel onClick(Function0<Unit> value) {
    setOnClickInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentRoundModel comment(String value) {
    setCommentInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentRoundModel onCommentChange(Function1<? super String, Unit> value) {
    setOnCommentChangeInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentRoundModel atList(AtList value) {
    setAtListInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentRoundModel nameIndex(Integer value) {
    setNameIndexInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentRoundModel lastFeed(boolean value) {
    setLastFeedInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentRoundModel showBottomHint(boolean value) {
    setShowBottomHintInternal(value);
    return this;
  }

  /**
   * The id setters are the only setters here that do not call onMutation first.
   */
  public ImageInputCommentRoundModel setIdLongInternal(long id) {
    super.id(id);
    return this;
  }

  public ImageInputCommentRoundModel setIdInternal(CharSequence value) {
    super.id(value);
    return this;
  }

  public ImageInputCommentRoundModel setOnClickInternal(Function0<Unit> onClickValue) {
    // onMutation runs before the write, so a change to a model already added to a controller is
    // refused before the base value moves.
    onMutation();
    super.setOnClick(onClickValue);
    return this;
  }

  public ImageInputCommentRoundModel setCommentInternal(String commentValue) {
    onMutation();
    super.setComment(commentValue);
    return this;
  }

  public ImageInputCommentRoundModel setOnCommentChangeInternal(
      Function1<? super String, Unit> onCommentChangeValue) {
    onMutation();
    super.setOnCommentChange(onCommentChangeValue);
    return this;
  }

  public ImageInputCommentRoundModel setAtListInternal(AtList atListValue) {
    onMutation();
    super.setAtList(atListValue);
    return this;
  }

  public ImageInputCommentRoundModel setNameIndexInternal(Integer nameIndexValue) {
    onMutation();
    super.setNameIndex(nameIndexValue);
    return this;
  }

  /**
   * lastFeed and showBottomHint are settable here but not in the line variant.
   */
  public ImageInputCommentRoundModel setLastFeedInternal(boolean lastFeedValue) {
    onMutation();
    super.setLastFeed(lastFeedValue);
    return this;
  }

  public ImageInputCommentRoundModel setShowBottomHintInternal(boolean showBottomHintValue) {
    onMutation();
    super.setShowBottomHint(showBottomHintValue);
    return this;
  }

  @Override
  public String toString() {
    // Labels such as myComment and background differ from the getter names. The callbacks, the
    // AtList and the listeners are not printed.
    return "ImageInputCommentRoundHolder_{"
        + "myComment=" + getComment()
        + ", looseToSwitch=" + isLooseToSwitch()
        + ", lastFeed=" + isLastFeed()
        + ", showBottomHint=" + isShowBottomHint()
        + ", background=" + getBackgroundRes()
        + ", nameIndex=" + getNameIndex()
        + ", emojiShow=" + isEmojiShow()
        + "}"
        + super.toString();
  }
}
