/*
 * Turns PublishEditInputModel into an Epoxy model whose state is a publish model, a text-change
 * callback, a thumbnail-click callback, an animation flag and a selected index. Each
 * ThumbnailInputModelBuilder method forwards to a numbered or renamed setter that calls
 * onMutation() before writing. After addTo, the bind hooks check that the state has not changed,
 * so all setter calls must come before the model is added. equals, hashCode and toString read the
 * same state, although toString leaves out the callbacks. Bind, unbind and visibility events are
 * passed to optional listeners.
 */
package app.publish.edit;

import android.view.ViewParent;
import android.view.View;

import app.publish.edit.PublishEditInputModel.PublishEditHolder;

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

public class ThumbnailInputModel extends PublishEditInputModel implements GeneratedModel<PublishEditHolder>, ThumbnailInputModelBuilder {
  /**
   * These optional hooks are null when unset. equals and hashCode look only at whether each one is
   * present.
   */
  public OnModelBoundListener<ThumbnailInputModel, PublishEditHolder> onBoundListener_EpoxyGeneratedModel;
  public OnModelUnboundListener<ThumbnailInputModel, PublishEditHolder> onUnboundListener_EpoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ThumbnailInputModel, PublishEditHolder> onVisibilityStateChangedListener_EpoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ThumbnailInputModel, PublishEditHolder> onVisibilityChangedListener_EpoxyGeneratedModel;

  @Override
  public void handlePostBind(PublishEditHolder object, int position) {
    // The bound listener runs first. The check after it catches any setter that the listener calls
    // during bind.
    if (onBoundListener_EpoxyGeneratedModel != null) {
      onBoundListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public ThumbnailInputModelBuilder setIndex(int index) {
    // Forwards to setIndexAndRefresh, which calls onMutation() and then the superclass
    // setSelectedIndex and does nothing else.
    setIndexAndRefresh(index);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Rejects null and other model types, even ThumbnailLinkModel, which has similar fields.
    if (!(o instanceof ThumbnailInputModel)) return false;
    if (!super.equals(o)) return false;
    ThumbnailInputModel that = (ThumbnailInputModel) o;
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
    // Reference fields match when both are null or equals agrees. Kotlin lambdas use identity, so
    // a new lambda on every rebuild makes the models differ.
    if (publishEditModel != null ? !publishEditModel.equals(that.publishEditModel) : that.publishEditModel != null) {
      return false;
    }
    if (selectListener != null ? !selectListener.equals(that.selectListener) : that.selectListener != null) {
      return false;
    }
    if (animateEnabled != that.animateEnabled) {
      return false;
    }
    if (thumbnailAddClickListener != null ? !thumbnailAddClickListener.equals(that.thumbnailAddClickListener) : that.thumbnailAddClickListener != null) {
      return false;
    }
    // The selected index is read through the superclass getter, matching the superclass setter
    // that setIndexAndRefresh uses.
    if (getSelectedIndex() != that.getSelectedIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step is 31 * result + part. Example: a running result of 1 with animateEnabled true
    // gives 31 * 1 + 1 = 32. A field folded in here must also be compared in equals, or equal
    // models could hash differently.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (publishEditModel != null ? publishEditModel.hashCode() : 0);
    result = 31 * result + (selectListener != null ? selectListener.hashCode() : 0);
    result = 31 * result + (animateEnabled ? 1 : 0);
    result = 31 * result + (thumbnailAddClickListener != null ? thumbnailAddClickListener.hashCode() : 0);
    result = 31 * result + getSelectedIndex();
    return result;
  }

  @Override
  public String toString() {
    // The label isPlayingAnim prints animateEnabled, and index prints getSelectedIndex(). The two
    // callbacks are not printed.
    return "ThumbnailInputViewHolder_{"
      + "publishEditModel=" + publishEditModel
      + ", isPlayingAnim=" + animateEnabled
      + ", index=" + getSelectedIndex()
      + "}"
      + super.toString();
  }

  @Override
  protected PublishEditHolder createNewHolder(ViewParent parent) {
    // Epoxy creates the holder here. The parent argument is not used.
    return new PublishEditHolder();
  }

  @Override
  public ThumbnailInputModelBuilder setPlayingAnim(boolean isPlayingAnim) {
    setPlayingAnim2(isPlayingAnim);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates the layout resource returned here when the model has no other layout set.
    return 2131493362;
  }

  /**
   * This calls onMutation() before the write, like every setter in this class. The interface setPlayingAnim
   * delegates here and returns the builder type instead.
   */
  public ThumbnailInputModel setPlayingAnim2(boolean isPlayingAnim) {
    onMutation();
    // The isPlayingAnim argument is stored in animateEnabled.
    this.animateEnabled = isPlayingAnim;
    return this;
  }

  @Override
  public EpoxyModel a_6(long id) {
    // Goes through id(long), which calls super.a_6. Calling this.a_6 there would recurse without
    // end.
    id(id);
    return this;
  }

  /**
   * Returns ThumbnailInputModel so that chained calls keep the concrete type.
   */
  public ThumbnailInputModel id(long id) {
    super.a_6(id);
    return this;
  }

  public ThumbnailInputModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThumbnailInputModelBuilder setIdString(CharSequence idString) {
    id(idString);
    return this;
  }

  public ThumbnailInputModel setIndexAndRefresh(int index) {
    onMutation();
    // Writes through the superclass setter; the value is read back through getSelectedIndex().
    super.setSelectedIndex(index);
    return this;
  }

  @Override
  public ThumbnailInputModelBuilder setOnTextChangedListener(
      Function2<? super String, ? super Boolean, Unit>  onTextChangedListener) {
    setOnTextChangedListener2(onTextChangedListener);
    return this;
  }

  public ThumbnailInputModel setOnTextChangedListener2(
      Function2<? super String, ? super Boolean, Unit>  onTextChangedListener) {
    onMutation();
    // The argument named onTextChangedListener is stored in selectListener.
    this.selectListener = onTextChangedListener;
    return this;
  }

  @Override
  public ThumbnailInputModelBuilder setOnThumbnailClickListener(
      Function3<? super View, ? super Integer, ? super String, Unit>  onThumbnailClickListener) {
    setOnThumbnailClickListener2(onThumbnailClickListener);
    return this;
  }

  public ThumbnailInputModel setOnThumbnailClickListener2(
      Function3<? super View, ? super Integer, ? super String, Unit>  onThumbnailClickListener) {
    onMutation();
    // The thumbnail-click callback is stored in thumbnailAddClickListener, the same field name
    // that ThumbnailAddModel uses.
    this.thumbnailAddClickListener = onThumbnailClickListener;
    return this;
  }

  @Override
  public ThumbnailInputModelBuilder setPublishEditModel(PublishEditModel publishEditModel) {
    setPublishEditModel2(publishEditModel);
    return this;
  }

  public ThumbnailInputModel setPublishEditModel2(PublishEditModel publishEditModel) {
    onMutation();
    this.publishEditModel = publishEditModel;
    return this;
  }

  @Override
  public void unbind(PublishEditHolder object) {
    // The superclass unbind runs before the unbound listener.
    super.unbind(object);
    if (onUnboundListener_EpoxyGeneratedModel != null) {
      onUnboundListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    // After the superclass add, addWithDebugValidation records the state that handlePreBind and
    // handlePostBind compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PublishEditHolder object, int position) {
    // Fails with this message if a setter ran between addTo and this bind. The holder argument is
    // unused.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PublishEditHolder object) {
    // Listeners hear the event before the superclass handler runs; onVisibilityChanged follows the
    // same order.
    if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, PublishEditHolder object) {
    if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}
