/*
 * Epoxy model for a comment-input row built on DetailViewBaseA and bound to a
 * DetailViewBase.DetailViewHolder. The setters from ImageInputCommentLineBuilder pass comment
 * text, an AtList, a click callback, a text-change callback and several flags into the base class,
 * each after onMutation. equals and hashCode cover nine base values plus whether each of the four
 * listener fields is set. addTo takes a snapshot of that hash, and both bind hooks throw if it has
 * changed. This class sets looseToSwitch and emojiShow but not lastFeed, showBottomHint or the
 * background, and those three still take part in equals, hashCode and toString.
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

public class ImageInputCommentLineModel extends DetailViewBaseA
    implements GeneratedModel<DetailViewBase.DetailViewHolder>, ImageInputCommentLineBuilder {
  /**
   * Set by direct assignment. handlePostBind invokes it with the bound holder and position.
   */
  public OnModelBoundListener<ImageInputCommentLineModel, DetailViewBase.DetailViewHolder> boundListener;

  public OnModelUnboundListener<ImageInputCommentLineModel, DetailViewBase.DetailViewHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<ImageInputCommentLineModel, DetailViewBase.DetailViewHolder> visibilityListener;

  public OnModelVisibilityChangedListener<ImageInputCommentLineModel, DetailViewBase.DetailViewHolder> visibilityChangedListener;

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder,
      DetailViewBase.DetailViewHolder holder, int position) {
    // Throws when the hashCode recorded in addTo no longer matches, which means a setter ran after
    // the model was added but before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ImageInputCommentLineModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImageInputCommentLineModel that = (ImageInputCommentLineModel) o;
    // Listener fields count only by nullness, so replacing one non-null listener with another
    // leaves two models equal.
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
    // onCommentChange is not compared anywhere, so models that differ only in that callback are
    // equal and share a hashCode.
    if (getComment() != null ? !getComment().equals(that.getComment()) : that.getComment() != null) {
      return false;
    }
    if (getAtList() != null ? !getAtList().equals(that.getAtList()) : that.getAtList() != null) {
      return false;
    }
    if (isLooseToSwitch() != that.isLooseToSwitch()) {
      return false;
    }
    // lastFeed, showBottomHint and the background below have no setter in this class, so their
    // values are whatever the base class holds.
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
    // onClick is compared with the callback's own equals. A callback that does not override equals
    // matches only itself.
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
    // Each step multiplies the running value by 31 and adds the next term, with 1 for a true flag
    // or a set listener. Example: the super hash is 0 and only isLastFeed is true. That step adds
    // 1, and the five later steps multiply it by 31 each time, giving 28629151.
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
    // Constant that Epoxy takes as this model's default layout. It is not the same value as the
    // round variant's.
    return 2131493308;
  }

  @Override
  public void handlePostBind(DetailViewBase.DetailViewHolder holder, int position) {
    // The listener runs before the check, so any change it makes is reported as a change during
    // the bind call.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DetailViewBase.DetailViewHolder holder) {
    // The unbound listener is called only after the base class's unbind has finished.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DetailViewBase.DetailViewHolder holder) {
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
    // Returns a new, empty DetailViewHolder on each call.
    return new DetailViewBase.DetailViewHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current hashCode as the reference value for the two bind-time checks.
    addWithDebugValidation(controller);
  }

  @Override
  public EpoxyModel id(long id) {
    // Returns EpoxyModel rather than this class, so a chain continued after id(long) loses the
    // builder setters.
    setIdLongInternal(id);
    return this;
  }

  @Override
  public ImageInputCommentLineModel setId(CharSequence value) {
    setIdInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentLineModel onClick(Function0<Unit> value) {
    setOnClickInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentLineModel comment(String value) {
    setCommentInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentLineModel onCommentChange(Function1<? super String, Unit> value) {
    setOnCommentChangeInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentLineModel looseToSwitch(boolean value) {
    setLooseToSwitchInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentLineModel atList(AtList value) {
    setAtListInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentLineModel emojiShow(boolean value) {
    setEmojiShowInternal(value);
    return this;
  }

  @Override
  public ImageInputCommentLineModel nameIndex(Integer value) {
    setNameIndexInternal(value);
    return this;
  }

  /**
   * The id setters skip onMutation and go straight to the base id methods.
   */
  public ImageInputCommentLineModel setIdLongInternal(long id) {
    super.id(id);
    return this;
  }

  public ImageInputCommentLineModel setIdInternal(CharSequence value) {
    super.id(value);
    return this;
  }

  public ImageInputCommentLineModel setOnClickInternal(Function0<Unit> onClickValue) {
    // onMutation comes before the write, so a model already added to a controller is refused
    // before the base field changes.
    onMutation();
    super.setOnClick(onClickValue);
    return this;
  }

  public ImageInputCommentLineModel setCommentInternal(String commentValue) {
    onMutation();
    super.setComment(commentValue);
    return this;
  }

  /**
   * The text-change callback goes through onMutation like every other value, even though it plays
   * no part in equals or hashCode.
   */
  public ImageInputCommentLineModel setOnCommentChangeInternal(
      Function1<? super String, Unit> onCommentChangeValue) {
    onMutation();
    super.setOnCommentChange(onCommentChangeValue);
    return this;
  }

  public ImageInputCommentLineModel setLooseToSwitchInternal(boolean looseToSwitchValue) {
    onMutation();
    super.setLooseToSwitch(looseToSwitchValue);
    return this;
  }

  public ImageInputCommentLineModel setAtListInternal(AtList atListValue) {
    onMutation();
    super.setAtList(atListValue);
    return this;
  }

  public ImageInputCommentLineModel setEmojiShowInternal(boolean emojiShowValue) {
    onMutation();
    super.setEmojiShow(emojiShowValue);
    return this;
  }

  public ImageInputCommentLineModel setNameIndexInternal(Integer nameIndexValue) {
    onMutation();
    super.setNameIndex(nameIndexValue);
    return this;
  }

  @Override
  public String toString() {
    // Labels such as myComment and background differ from the getter names. Neither callback, the
    // AtList nor the listeners are printed.
    return "ImageInputCommentLineHolder_{"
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
