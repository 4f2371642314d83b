/*
 * Turns PublishThumbnailModel into an Epoxy model that holds a publish model, a text-change
 * callback, a thumbnail-click callback, an animation flag, and a position read through
 * getSelectedPosition(). Unlike ThumbnailInputModel, it has no setter for that position. The five
 * ThumbnailLinkModelBuilder methods forward to setters suffixed 3, each of which calls
 * onMutation() before writing. After addTo, the bind hooks check that nothing has changed. equals
 * and hashCode cover the same fields, so Epoxy diffs these models by value. Bind, unbind and
 * visibility events go to optional listeners.
 */
package app.publish.edit;

import android.view.ViewParent;
import android.view.View;

import app.publish.edit.PublishThumbnailModel.ThumbnailHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.publish.edit.PublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class ThumbnailLinkModel extends PublishThumbnailModel implements GeneratedModel<ThumbnailHolder>, ThumbnailLinkModelBuilder {
  /**
   * Optional hooks, null when unset. Only their presence is compared in equals and hashed in
   * hashCode.
   */
  public OnModelBoundListener<ThumbnailLinkModel, ThumbnailHolder> onBoundListener_EpoxyGeneratedModel;
  public OnModelUnboundListener<ThumbnailLinkModel, ThumbnailHolder> onUnboundListener_EpoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ThumbnailLinkModel, ThumbnailHolder> onVisibilityStateChangedListener_EpoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ThumbnailLinkModel, ThumbnailHolder> onVisibilityChangedListener_EpoxyGeneratedModel;

  @Override
  public void handlePostBind(ThumbnailHolder object, int position) {
    // The bound listener runs before the check, so a setter call from inside it fails with the
    // during-bind message.
    if (onBoundListener_EpoxyGeneratedModel != null) {
      onBoundListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThumbnailLinkModelBuilder setPlayingAnim(boolean isPlayingAnim) {
    // Forwards to setPlayingAnim3, which writes animateOnBind.
    setPlayingAnim3(isPlayingAnim);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Rejects null and every other model class, including ThumbnailInputModel.
    if (!(o instanceof ThumbnailLinkModel)) return false;
    if (!super.equals(o)) return false;
    ThumbnailLinkModel that = (ThumbnailLinkModel) o;
    if ((onBoundListener_EpoxyGeneratedModel == null) != (that.onBoundListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityStateChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnboundListener_EpoxyGeneratedModel == null) != (that.onUnboundListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_EpoxyGeneratedModel == null) != (that.onVisibilityChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    // Null on both sides counts as equal. Kotlin lambdas compare by identity, so a fresh callback
    // on every rebuild makes the models unequal.
    if (publishEditModel != null ? !publishEditModel.equals(that.publishEditModel) : that.publishEditModel != null) {
      return false;
    }
    if (selectListener != null ? !selectListener.equals(that.selectListener) : that.selectListener != null) {
      return false;
    }
    if (animateOnBind != that.animateOnBind) {
      return false;
    }
    if (thumbnailAddClickListener != null ? !thumbnailAddClickListener.equals(that.thumbnailAddClickListener) : that.thumbnailAddClickListener != null) {
      return false;
    }
    // The position has no setter in this class and is read through the superclass getter.
    if (getSelectedPosition() != that.getSelectedPosition()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each part in as 31 * result + part. Example: a running result of 3 with position 4
    // gives 31 * 3 + 4 = 97. Null references and false flags add 0.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (publishEditModel != null ? publishEditModel.hashCode() : 0);
    result = 31 * result + (selectListener != null ? selectListener.hashCode() : 0);
    result = 31 * result + (animateOnBind ? 1 : 0);
    result = 31 * result + (thumbnailAddClickListener != null ? thumbnailAddClickListener.hashCode() : 0);
    result = 31 * result + getSelectedPosition();
    return result;
  }

  @Override
  public String toString() {
    // The labels isPlayingAnim and index print animateOnBind and getSelectedPosition(). The
    // callbacks are left out.
    return "ThumbnailLinkViewHolder_{"
      + "publishEditModel=" + publishEditModel
      + ", isPlayingAnim=" + animateOnBind
      + ", index=" + getSelectedPosition()
      + "}"
      + super.toString();
  }

  /**
   * Every setter calls onMutation() before changing its field. Keep that order in any new setter.
   */
  public ThumbnailLinkModel setPlayingAnim3(boolean isPlayingAnim) {
    onMutation();
    // The isPlayingAnim argument is stored in animateOnBind, the field that equals and hashCode
    // read.
    this.animateOnBind = isPlayingAnim;
    return this;
  }

  public ThumbnailLinkModel setPublishEditModel3(PublishEditModel publishEditModel) {
    onMutation();
    this.publishEditModel = publishEditModel;
    return this;
  }

  public ThumbnailLinkModel setOnTextChangedListener3(
      Function2<? super String, ? super Boolean, Unit>  onTextChangedListener) {
    onMutation();
    // The argument named onTextChangedListener is stored in selectListener.
    this.selectListener = onTextChangedListener;
    return this;
  }

  public ThumbnailLinkModel setOnThumbnailClickListener3(
      Function3<? super View, ? super Integer, ? super String, Unit>  onThumbnailClickListener) {
    onMutation();
    this.thumbnailAddClickListener = onThumbnailClickListener;
    return this;
  }

  @Override
  protected ThumbnailHolder createNewHolder(ViewParent parent) {
    // Epoxy creates the holder here and passes it to bind and unbind. The parent argument is
    // unused.
    return new ThumbnailHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates the layout resource returned here unless another layout is set on the model.
    return 2131493363;
  }

  @Override
  public EpoxyModel a_6(long id) {
    // id(long) calls super.a_6 directly. Using this.a_6 there would loop forever.
    id(id);
    return this;
  }

  /**
   * Returns ThumbnailLinkModel so that chained calls keep the concrete type.
   */
  public ThumbnailLinkModel id(long id) {
    super.a_6(id);
    return this;
  }

  public ThumbnailLinkModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThumbnailLinkModelBuilder setIdString(CharSequence idString) {
    id(idString);
    return this;
  }

  @Override
  public ThumbnailLinkModelBuilder setOnTextChangedListener(
      Function2<? super String, ? super Boolean, Unit>  onTextChangedListener) {
    setOnTextChangedListener3(onTextChangedListener);
    return this;
  }

  @Override
  public ThumbnailLinkModelBuilder setOnThumbnailClickListener(
      Function3<? super View, ? super Integer, ? super String, Unit>  onThumbnailClickListener) {
    setOnThumbnailClickListener3(onThumbnailClickListener);
    return this;
  }

  @Override
  public ThumbnailLinkModelBuilder setPublishEditModel(PublishEditModel publishEditModel) {
    setPublishEditModel3(publishEditModel);
    return this;
  }

  @Override
  public void unbind(ThumbnailHolder object) {
    // The superclass unbind runs before the unbound listener is told.
    super.unbind(object);
    if (onUnboundListener_EpoxyGeneratedModel != null) {
      onUnboundListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation runs after the superclass add and records the state that the bind
    // hooks check.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ThumbnailHolder object, int position) {
    // Fails with this message if a setter ran after addTo. The holder argument is not used.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ThumbnailHolder object) {
    // Listeners are told before the superclass handler; onVisibilityChanged keeps the same order.
    if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, ThumbnailHolder object) {
    if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}
