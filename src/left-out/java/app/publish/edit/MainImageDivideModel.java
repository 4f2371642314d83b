/*
 * Epoxy list model for the main-image divider row: it inflates
 * publish_edit_item_main_image_divide, uses DirectAddTextModel.Holder and inherits
 * DirectAddTextModel's binding, adding optional bound, unbound and visibility listeners plus
 * chainable setters. Each setter calls onMutation() before writing. addTo() registers the model
 * for debug validation, so handlePreBind and handlePostBind can detect changes made after adding
 * or during binding. Equality and hash see the four listeners only as present or absent, while
 * textChangedCallback is compared with its own equals, and Epoxy's diffing uses these to decide
 * whether the row must rebind.
 */
package app.publish.edit;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class MainImageDivideModel extends DirectAddTextModel implements GeneratedModel<DirectAddTextModel.Holder>,MainImageDivideModelBuilder {
  /**
   * Optional; called from handlePostBind after each bind, before the during-bind validation runs.
   */
  public OnModelBoundListener<MainImageDivideModel, DirectAddTextModel.Holder> onBindListener_Epoxy;

  /**
   * Optional; called from unbind after the superclass has unbound the holder.
   */
  public OnModelUnboundListener<MainImageDivideModel, DirectAddTextModel.Holder> onUnboundListener_Epoxy;

  /**
   * Optional; called before the superclass handles the visibility state change.
   */
  public OnModelVisibilityStateChangedListener<MainImageDivideModel, DirectAddTextModel.Holder> onVisibilityStateChangedListener_Epoxy;

  public OnModelVisibilityChangedListener<MainImageDivideModel, DirectAddTextModel.Holder> onVisibilityChangedListener_Epoxy;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MainImageDivideModel)) return false;
    // The superclass state, such as the id, must match before the fields handled here are checked.
    if (!super.equals(o)) return false;
    MainImageDivideModel that = (MainImageDivideModel) o;
    // Listeners count only by presence, so two different non-null listeners pass this check and
    // replacing one listener with another does not by itself make the model differ.
    if ((onBindListener_Epoxy == null) != (that.onBindListener_Epoxy == null)) {
      return false;
    }
    if ((onUnboundListener_Epoxy == null) != (that.onUnboundListener_Epoxy == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_Epoxy == null) != (that.onVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_Epoxy == null) != (that.onVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    // The callback is compared with its equals, and a callback object that doesn't override it
    // compares by identity, so passing a fresh lambda on each build makes the models unequal.
    if (textChangedCallback != null ? !textChangedCallback.equals(that.textChangedCallback) : that.textChangedCallback != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 or 0. For example, with only the bound listener set and
    // a super hash h, the four steps give (31h+1)*31*31*31, and the value stays the same when one
    // listener replaces another.
    result = 31 * result + (onBindListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (textChangedCallback != null ? textChangedCallback.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "MainImageDivideViewHolder_{"
        + "}"
        + super.toString();
  }

  @Override
  public DirectAddTextModel.Holder createNewHolder() {
    return new DirectAddTextModel.Holder();
  }

  @Override
  public MainImageDivideModelBuilder setText(CharSequence text) {
    // The text is not stored; it goes to id(CharSequence), so it sets the model's identity, and
    // two rows given the same text share an id.
    id(text);
    return this;
  }

  @Override
  public void unbind(Holder dataBindingHolder) {
    // Superclass unbinding runs before the listener is told.
    super.unbind(dataBindingHolder);
    OnModelUnboundListener<MainImageDivideModel, DirectAddTextModel.Holder> listener = onUnboundListener_Epoxy;
    if (listener != null)  {
      listener.onModelUnbound(this, dataBindingHolder);
    }
  }

  public MainImageDivideModel onTextChanged(Function1<? super String, Unit> textChangedCallback) {
    // The change is reported before the field is written, which lets Epoxy flag a model changed
    // after it was added to a controller.
    onMutation();
    this.textChangedCallback = textChangedCallback;
    return this;
  }

  @Override
  public MainImageDivideModelBuilder setOnTextChanged(Function1<? super String, Unit> textChangedCallback) {
    onTextChanged(textChangedCallback);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's current state as the baseline that later
    // validateStateHasNotChangedSinceAdded calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DirectAddTextModel.Holder object, int position) {
    // Fails with this message if any hashed field changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DirectAddTextModel.Holder dataBindingHolder,
      int position) {
    OnModelBoundListener<MainImageDivideModel, DirectAddTextModel.Holder> listener = onBindListener_Epoxy;
    if (listener != null)  {
      listener.onModelBound(this, dataBindingHolder, position);
    }
    // Runs after the bound listener, so a change the listener makes to the model is caught here
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      Holder dataBindingHolder) {
    OnModelVisibilityStateChangedListener<MainImageDivideModel, DirectAddTextModel.Holder> listener = onVisibilityStateChangedListener_Epoxy;
    if (listener != null)  {
      // The listener sees the new state before the superclass handles it.
      listener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      Holder dataBindingHolder) {
    OnModelVisibilityChangedListener<MainImageDivideModel, DirectAddTextModel.Holder> listener = onVisibilityChangedListener_Epoxy;
    if (listener != null)  {
      listener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public MainImageDivideModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MainImageDivideModel id(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.publish_edit_item_main_image_divide;
  }
}
