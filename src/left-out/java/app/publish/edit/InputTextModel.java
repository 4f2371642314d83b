/*
 * Epoxy model for an editable text row, built on PublishInputTextModel2. The InputTextModelBuilder
 * setters forward to apply methods, and each apply method changes one field. Bind, unbind and
 * visibility events go to optional listeners. equals and hashCode over the configured fields let
 * Epoxy decide when the row must be rebound. The model must be fully configured before addTo,
 * because addTo records its hash and both bind hooks check that the hash still matches.
 */
package app.publish.edit;

import com.airbnb.epoxy.EpoxyController;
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

public class InputTextModel extends PublishInputTextModel2
    implements GeneratedModel<PublishInputTextModel2.PublishInputTextHolder>, InputTextModelBuilder  {
  /**
   * Optional callbacks. equals and hashCode look only at whether each one is set, so swapping one
   * non-null listener for another does not count as a model change.
   */
  public OnModelBoundListener<InputTextModel, PublishInputTextHolder> modelBoundListener;
  public OnModelUnboundListener<InputTextModel, PublishInputTextHolder> modelUnboundListener;
  public OnModelVisibilityStateChangedListener<InputTextModel, PublishInputTextHolder> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<InputTextModel, PublishInputTextHolder> visibilityChangedListener;

  /**
   * Each apply method calls onMutation before writing its field, so Epoxy can reject a change made
   * after the model joined a controller. It then returns this for chaining.
   */
  public InputTextModel applyScrollSelected(boolean scrollSelected) {
    onMutation();
    this.scrollSelected = scrollSelected;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // addWithDebugValidation runs after the super call and records the hash that later validation
    // compares against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public InputTextModelBuilder setScrollSelected(boolean scrollSelected) {
    applyScrollSelected(scrollSelected);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return 2131493358;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PublishInputTextModel2.PublishInputTextHolder object,
      int position) {
    // Compares the current hashCode with the one recorded in addTo. A difference means a setter
    // ran after adding, and Epoxy reports it with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PublishInputTextHolder object, int position) {
    // The listener is read into a local once, so the null check and the call see the same
    // reference. It runs before the second validation, so a listener that mutates the model is
    // caught.
    OnModelBoundListener<InputTextModel, PublishInputTextHolder> listener = modelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(PublishInputTextModel2.PublishInputTextHolder object) {
    // The superclass unbinds the holder first; only then is the unbound listener, if any, told.
    super.unbind(object);
    OnModelUnboundListener<InputTextModel, PublishInputTextModel2.PublishInputTextHolder> listener = modelUnboundListener;

    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public PublishInputTextHolder createNewHolder() {
    return new PublishInputTextHolder();
  }

  @Override
  public InputTextModel id(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public InputTextModel id(long id) {
    super.id(id);
    return this;
  }

  public InputTextModel applyPublishEditModel(PublishEditModel publishEditModel) {
    onMutation();
    this.publishEditModel = publishEditModel;
    return this;
  }

  /**
   * The String-and-Boolean callback is stored as insertTextListener. equals compares it with
   * equals, so passing a different function object counts as a change unless its equals says
   * otherwise.
   */
  public InputTextModel applyOnPublishEditChanged(
      Function2<? super String, ? super Boolean, Unit> onPublishEditChanged) {
    onMutation();
    this.insertTextListener = onPublishEditChanged;
    return this;
  }

  /**
   * The String callback is stored in reduceListener, not in a field named after the text being
   * removed.
   */
  public InputTextModel applyOnTextRemoved(
      Function1<? super String, Unit> onTextRemoved) {
    onMutation();
    this.reduceListener = onTextRemoved;
    return this;
  }

  @Override
  public InputTextModelBuilder setPublishEditModel(
      PublishEditModel publishEditModel) {
    applyPublishEditModel(publishEditModel);
    return this;
  }

  @Override
  public InputTextModelBuilder setOnPublishEditChanged(
      Function2<? super String, ? super Boolean, Unit> onPublishEditChanged) {
    applyOnPublishEditChanged(onPublishEditChanged);
    return this;
  }

  @Override
  public InputTextModelBuilder setText(CharSequence text) {
    // The text is not stored as content. It becomes the model id through id(CharSequence), so two
    // rows given the same text get the same id.
    id(text);
    return this;
  }

  @Override
  public InputTextModelBuilder setOnTextRemoved(Function1<? super String, Unit> onTextRemoved) {
    applyOnTextRemoved(onTextRemoved);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, PublishInputTextHolder object) {
    OnModelVisibilityStateChangedListener<InputTextModel, PublishInputTextHolder> listener = visibilityStateChangedListener;
    if (listener != null) {
      // The external listener hears about the new state before the superclass handler runs.
      listener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int heightVisible, int widthVisible,
      PublishInputTextHolder object) {
    OnModelVisibilityChangedListener<InputTextModel, PublishInputTextHolder> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, object);
  }

  /**
   * Two models are equal only if the superclass state, the set-or-unset pattern of the four
   * callbacks, publishEditModel, the insert, text-changed and reduce callbacks, and scrollSelected
   * all match. The first difference ends the check.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof InputTextModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    InputTextModel that = (InputTextModel) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Null-safe test: the fields match when both are null or when publishEditModel.equals accepts
    // the other value.
    if (publishEditModel != null ? !publishEditModel.equals(that.publishEditModel) : that.publishEditModel != null) {
      return false;
    }
    if (insertTextListener != null ? !insertTextListener.equals(that.insertTextListener) : that.insertTextListener != null) {
      return false;
    }
    if (scrollSelected != that.scrollSelected) {
      return false;
    }
    if (textChangedListener != null ? !textChangedListener.equals(that.textChangedListener) : that.textChangedListener != null) {
      return false;
    }
    return reduceListener != null ? reduceListener.equals(that.reduceListener) : that.reduceListener == null;
  }

  @Override
  public int hashCode() {
    // Folds each field in with the usual multiply-by-31 step, using the same fields as equals so
    // that equal models hash alike. With s as the superclass hash and only modelBoundListener set,
    // the first two steps give 31*s+1, then 31*(31*s+1)+0. Overflow wraps as int arithmetic does.
    int _result = super.hashCode();
    _result = 31 * _result + (modelBoundListener != null ? 1 : 0);
    _result = 31 * _result + (modelUnboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (publishEditModel != null ? publishEditModel.hashCode() : 0);
    _result = 31 * _result + (insertTextListener != null ? insertTextListener.hashCode() : 0);
    _result = 31 * _result + (scrollSelected ? 1 : 0);
    _result = 31 * _result + (textChangedListener != null ? textChangedListener.hashCode() : 0);
    _result = 31 * _result + (reduceListener != null ? reduceListener.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Shows only publishEditModel and scrollSelected ahead of the superclass text; callbacks are
    // left out.
    return "MainInputTextViewHolder_{"
        + "publishEditModel=" + publishEditModel
        + ", scrollSelected=" + scrollSelected
        + "}"
        + super.toString();
  }
}
