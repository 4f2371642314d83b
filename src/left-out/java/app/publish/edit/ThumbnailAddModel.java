/*
 * Turns PublishThumbnailAddModel into an Epoxy model whose state is one click listener plus an
 * index read through getThumbnailIndex(). The builder method setOnThumbnailAddClickListener
 * forwards to setActionListener, which calls onMutation() and then writes
 * thumbnailAddClickListener. After addTo, the bind hooks check that nothing changed. Bind, unbind
 * and visibility events go to optional listeners held in public fields. equals and hashCode cover
 * the same fields, so Epoxy can diff two of these models by value.
 */
package app.publish.edit;

import android.view.ViewParent;
import android.view.View;

import app.publish.edit.PublishThumbnailAddModel.PublishThumbnailAddHolder;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public class ThumbnailAddModel extends PublishThumbnailAddModel implements GeneratedModel<PublishThumbnailAddHolder>, ThumbnailAddModelBuilder {
  /**
   * These optional hooks are null when unset. Only their presence, not their identity, takes part
   * in equals and hashCode.
   */
  public OnModelBoundListener<ThumbnailAddModel, PublishThumbnailAddHolder> onBoundListener_EpoxyGeneratedModel;
  public OnModelUnboundListener<ThumbnailAddModel, PublishThumbnailAddHolder> onUnboundListener_EpoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ThumbnailAddModel, PublishThumbnailAddHolder> onVisibilityStateChangedListener_EpoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ThumbnailAddModel, PublishThumbnailAddHolder> onVisibilityChangedListener_EpoxyGeneratedModel;

  @Override
  public void unbind(PublishThumbnailAddHolder object) {
    // The superclass unbind runs before the listener is told.
    super.unbind(object);
    if (onUnboundListener_EpoxyGeneratedModel != null) {
      onUnboundListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Rejects null and every other model class, including the sibling thumbnail models.
    if (!(o instanceof ThumbnailAddModel)) return false;
    if (!super.equals(o)) return false;
    ThumbnailAddModel that = (ThumbnailAddModel) o;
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
    // A Kotlin lambda compares by identity, so handing in a new lambda on each rebuild makes the
    // models unequal.
    if (thumbnailAddClickListener != null ? !thumbnailAddClickListener.equals(that.thumbnailAddClickListener) : that.thumbnailAddClickListener != null) {
      return false;
    }
    // No setter in this class writes the index, so its value arrives through whatever sets it in
    // the superclass.
    if (getThumbnailIndex() != that.getThumbnailIndex()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds each part in as 31 * result + part. Listener presence adds 1 or 0, and a null click
    // listener adds 0.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (thumbnailAddClickListener != null ? thumbnailAddClickListener.hashCode() : 0);
    // The int index is added as it stands. For example, a running result of 2 with index 3 gives
    // 31 * 2 + 3 = 65.
    result = 31 * result + getThumbnailIndex();
    return result;
  }

  @Override
  public String toString() {
    // Prints only the index; the click listener is left out. The superclass string follows the
    // closing brace.
    return "ThumbnailAddViewHolder_{"
      + "index=" + getThumbnailIndex()
      + "}"
      + super.toString();
  }

  @Override
  protected PublishThumbnailAddHolder createNewHolder(ViewParent parent) {
    // Epoxy calls this to create the holder used in bind and unbind. The parent argument is
    // ignored.
    return new PublishThumbnailAddHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates the layout resource returned here when no other layout is set on the model.
    return 2131493389;
  }

  /**
   * This calls onMutation() before writing the field, as every setter here does. Keep that order in new
   * setters.
   */
  public ThumbnailAddModel setActionListener(
      Function3<? super View, ? super Integer, ? super String, Unit>  actionListener) {
    onMutation();
    this.thumbnailAddClickListener = actionListener;
    return this;
  }

  @Override
  public EpoxyModel a_6(long id) {
    // id(long) calls super.a_6 directly. Calling this.a_6 there would loop back into this method.
    id(id);
    return this;
  }

  public ThumbnailAddModel id(long id) {
    super.a_6(id);
    return this;
  }

  public ThumbnailAddModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public ThumbnailAddModelBuilder setIdString(CharSequence key) {
    id(key);
    return this;
  }

  /**
   * The builder method's name differs from the setter it calls: setOnThumbnailAddClickListener
   * forwards to setActionListener.
   */
  @Override
  public ThumbnailAddModelBuilder setOnThumbnailAddClickListener(
      Function3<? super View, ? super Integer, ? super String, Unit>  actionListener) {
    setActionListener(actionListener);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation runs after the superclass add and records the state that the bind
    // checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PublishThumbnailAddHolder object, int position) {
    // Fails with this message if a setter ran between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PublishThumbnailAddHolder object, int position) {
    if (onBoundListener_EpoxyGeneratedModel != null) {
      // The listener runs before the check, so a change it makes is reported as a change during
      // bind.
      onBoundListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PublishThumbnailAddHolder object) {
    if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
      // Listeners are told before the superclass handler, here and in onVisibilityChanged.
      onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, PublishThumbnailAddHolder object) {
    if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}
