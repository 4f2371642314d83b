/*
 * Turns PublishEditLinkAdapter into an Epoxy model for one row. It holds the row's state: publish
 * model, activity, two text callbacks, the insert-area and insert-guide flags, and a
 * scroll-selection flag. Callers set that state through LinkModelBuilder, and each builder method
 * forwards to a numbered setter that calls onMutation() before writing. After addTo, the pre-bind
 * and post-bind hooks check that the state has not changed, so every setter call must come before
 * the model is added. equals and hashCode cover the same fields, which lets Epoxy diff models by
 * value. Bind, unbind and visibility events are passed on to optional listeners.
 */
package app.publish.edit;

import android.view.ViewParent;
import android.app.Activity;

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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class LinkModel extends PublishEditLinkAdapter implements GeneratedModel<PublishEditLinkAdapter.LinkViewHolder>, LinkModelBuilder {
  /**
   * These four hooks are optional and null when unset. equals and hashCode only test whether each
   * one is null, so two models holding different non-null listeners of the same kind still compare
   * equal and hash alike.
   */
  public OnModelBoundListener<LinkModel, PublishEditLinkAdapter.LinkViewHolder> onBoundListener_EpoxyGeneratedModel;
  public OnModelUnboundListener<LinkModel, PublishEditLinkAdapter.LinkViewHolder> onUnboundListener_EpoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<LinkModel, PublishEditLinkAdapter.LinkViewHolder> onVisibilityStateChangedListener_EpoxyGeneratedModel;
  public OnModelVisibilityChangedListener<LinkModel, PublishEditLinkAdapter.LinkViewHolder> onVisibilityChangedListener_EpoxyGeneratedModel;

  @Override
  public void unbind(PublishEditLinkAdapter.LinkViewHolder object) {
    super.unbind(object);
    if (onUnboundListener_EpoxyGeneratedModel != null) {
      onUnboundListener_EpoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // The instanceof test rejects null. It also rejects the other model classes in this package,
    // even when their fields match.
    if (!(o instanceof LinkModel)) return false;
    if (!super.equals(o)) return false;
    LinkModel that = (LinkModel) o;
    // Listener hooks count only by presence. One model with a bound listener and one without are
    // unequal, but two models with different bound listeners are equal here.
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
    // Reference fields use their own equals, and two nulls count as a match. A Kotlin lambda has
    // no equals of its own and compares by identity, so passing a fresh lambda on every build
    // makes the new model unequal to the old one.
    if (onLinkTextChanged != null ? !onLinkTextChanged.equals(that.onLinkTextChanged) : that.onLinkTextChanged != null) {
      return false;
    }
    // The insert flags are read through getters because their setters live in the superclass, not
    // in fields written here.
    if (getInsertGuideShown() != that.getInsertGuideShown()) {
      return false;
    }
    if (getInsertEnabled() != that.getInsertEnabled()) {
      return false;
    }
    if (publishEditModel != null ? !publishEditModel.equals(that.publishEditModel) : that.publishEditModel != null) {
      return false;
    }
    if (selectListener != null ? !selectListener.equals(that.selectListener) : that.selectListener != null) {
      return false;
    }
    if (activity != null ? !activity.equals(that.activity) : that.activity != null) {
      return false;
    }
    if (selectEnabled != that.selectEnabled) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the superclass hash and folds in each field as 31 * result + part, in a fixed
    // order. Booleans and listener presence add 1 or 0, and null references add 0. Example: with a
    // superclass hash of 7 and only the bound listener set, the next line gives 31 * 7 + 1 = 218.
    // Overflow wraps as int arithmetic does. Any field folded in here must also be compared in
    // equals, or equal models could hash differently.
    int result = super.hashCode();
    result = 31 * result + (onBoundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onLinkTextChanged != null ? onLinkTextChanged.hashCode() : 0);
    result = 31 * result + (getInsertGuideShown() ? 1 : 0);
    result = 31 * result + (getInsertEnabled() ? 1 : 0);
    result = 31 * result + (publishEditModel != null ? publishEditModel.hashCode() : 0);
    result = 31 * result + (selectListener != null ? selectListener.hashCode() : 0);
    result = 31 * result + (activity != null ? activity.hashCode() : 0);
    result = 31 * result + (selectEnabled ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels differ from the field names: scrollSelected prints selectEnabled, and the two
    // insert labels print the getter values. The callbacks are not printed, and the superclass
    // string is appended after the closing brace.
    return "LinkViewHolder_{"
      + "showInsertTextGuide=" + getInsertGuideShown()
      + ", showInsertTextArea=" + getInsertEnabled()
      + ", publishEditModel=" + publishEditModel
      + ", activity=" + activity
      + ", scrollSelected=" + selectEnabled
      + "}"
      + super.toString();
  }

  @Override
  protected LinkViewHolder createNewHolder(ViewParent parent) {
    // Epoxy calls this to create the holder that bind and unbind later receive. The parent
    // argument is not used.
    return new LinkViewHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates the layout resource returned here whenever no other layout has been set on
    // the model.
    return 2131493345;
  }

  /**
   * Each setter calls onMutation() before writing. New setters should keep that order.
   */
  public LinkModel setScrollSelected2(boolean scrollSelected) {
    onMutation();
    // The scrollSelected argument is stored in selectEnabled, the field that equals, hashCode and
    // toString read.
    this.selectEnabled = scrollSelected;
    return this;
  }

  public LinkModel setShowInsertTextGuide2(boolean showInsertTextGuide) {
    onMutation();
    // This setter writes through the superclass setter instead of a field, as does
    // setShowInsertTextArea2.
    super.setInsertGuideShown(showInsertTextGuide);
    return this;
  }

  public LinkModel setOnLinkTextChanged2(Function1<? super String, Unit>  onLinkTextChanged) {
    onMutation();
    this.onLinkTextChanged = onLinkTextChanged;
    return this;
  }

  public LinkModel setShowInsertTextArea2(boolean showInsertTextArea) {
    onMutation();
    super.setInsertEnabled(showInsertTextArea);
    return this;
  }

  public LinkModel setPublishEditModel4(PublishEditModel publishEditModel) {
    onMutation();
    this.publishEditModel = publishEditModel;
    return this;
  }

  public LinkModel setOnTextChangedListener4(
      Function2<? super String, ? super Boolean, Unit>  onTextChangedListener) {
    onMutation();
    // The argument named onTextChangedListener is stored in selectListener.
    this.selectListener = onTextChangedListener;
    return this;
  }

  public LinkModel setActivity2(Activity activity) {
    onMutation();
    this.activity = activity;
    return this;
  }

  @Override
  public EpoxyModel a_6(long id) {
    // Routes to id(long), which calls super.a_6 directly. If id(long) called this.a_6 instead, the
    // two methods would call each other without end.
    id(id);
    return this;
  }

  /**
   * Narrows the return type to LinkModel so that chained calls keep the concrete type.
   */
  public LinkModel id(long id) {
    super.a_6(id);
    return this;
  }

  public LinkModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LinkModelBuilder setIdString(CharSequence idString) {
    id(idString);
    return this;
  }

  /**
   * Each builder method forwards to its numbered setter, which returns LinkModel, and then returns
   * this as the builder type so the chain continues on the interface.
   */
  @Override
  public LinkModelBuilder setActivity(Activity activity) {
    setActivity2(activity);
    return this;
  }

  @Override
  public LinkModelBuilder setOnTextChangedListener(
      Function2<? super String, ? super Boolean, Unit>  onTextChangedListener) {
    setOnTextChangedListener4(onTextChangedListener);
    return this;
  }

  @Override
  public LinkModelBuilder setOnLinkTextChanged(Function1<? super String, Unit>  onLinkTextChanged) {
    setOnLinkTextChanged2(onLinkTextChanged);
    return this;
  }

  @Override
  public LinkModelBuilder setPublishEditModel(PublishEditModel publishEditModel) {
    setPublishEditModel4(publishEditModel);
    return this;
  }

  @Override
  public LinkModelBuilder setScrollSelected(boolean scrollSelected) {
    setScrollSelected2(scrollSelected);
    return this;
  }

  @Override
  public LinkModelBuilder setShowInsertTextArea(boolean showInsertTextArea) {
    setShowInsertTextArea2(showInsertTextArea);
    return this;
  }

  @Override
  public LinkModelBuilder setShowInsertTextGuide(boolean showInsertTextGuide) {
    setShowInsertTextGuide2(showInsertTextGuide);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass add runs first. addWithDebugValidation then records the model's state, which
    // the bind hooks later compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PublishEditLinkAdapter.LinkViewHolder object, int position) {
    // Fails with this message if any setter changed a field after addTo. The holder and object
    // arguments are not used.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PublishEditLinkAdapter.LinkViewHolder object, int position) {
    if (onBoundListener_EpoxyGeneratedModel != null) {
      // The bound listener runs before the check, so a listener that calls a setter on this model
      // is caught with the during-bind message.
      onBoundListener_EpoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PublishEditLinkAdapter.LinkViewHolder object) {
    if (onVisibilityStateChangedListener_EpoxyGeneratedModel != null) {
      // The listener hears the event before the superclass handler runs. onVisibilityChanged below
      // uses the same order.
      onVisibilityStateChangedListener_EpoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, PublishEditLinkAdapter.LinkViewHolder object) {
    if (onVisibilityChangedListener_EpoxyGeneratedModel != null) {
      onVisibilityChangedListener_EpoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }
}
