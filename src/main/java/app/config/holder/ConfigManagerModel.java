/*
 * Describes one config row in an Epoxy list. It carries a Context, a ConfigData value and a click
 * listener into the ConfigAdapter base, and it creates ConfigAdapter.ConfigViewHolder instances.
 * Callers set values through the ConfigManagerModelBuilder methods; the context, data and click
 * setters call onMutation() before they store anything. addTo puts the model in a controller and
 * records its state, which handlePreBind and handlePostBind later check against. Four optional
 * listener fields are called around unbind, bind and visibility changes, and equals and hashCode
 * only look at whether each one is set.
 */
package app.config.holder;

import android.view.ViewParent;
import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class ConfigManagerModel extends ConfigAdapter implements GeneratedModel<ConfigAdapter.ConfigViewHolder>, ConfigManagerModelBuilder {
  /**
   * handlePostBind calls this after a bind, passing the bound holder and its position; when it is
   * null, no callback is made.
   */
  public OnModelBoundListener<ConfigManagerModel, ConfigAdapter.ConfigViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * unbind calls this once super.unbind has returned; when it is null, nothing extra happens.
   */
  public OnModelUnboundListener<ConfigManagerModel, ConfigAdapter.ConfigViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * This field has the OnModelVisibilityChangedListener type, and onVisibilityChanged calls it
   * with the visible percentages and pixel extents.
   */
  public OnModelVisibilityChangedListener<ConfigManagerModel, ConfigAdapter.ConfigViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * This field has the OnModelVisibilityStateChangedListener type, and onVisibilityStateChanged
   * calls it with the int that method receives.
   */
  public OnModelVisibilityStateChangedListener<ConfigManagerModel, ConfigAdapter.ConfigViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void unbind(ConfigAdapter.ConfigViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The parent is never read; each call builds a new ConfigViewHolder.
   */
  @Override
  protected ConfigAdapter.ConfigViewHolder createNewHolder(ViewParent parent) {
    return new ConfigAdapter.ConfigViewHolder();
  }

  /**
   * The return type is narrowed to ConfigManagerModel so that id(long) can be chained with the
   * ...Internal setters.
   */
  @Override
  public ConfigManagerModel id(long id) {
    super.id(id);
    return this;
  }

  // layout resource id
  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates the row from this resource id unless another layout has been set on the
    // model.
    return 2131493315;
  }

  /**
   * onMutation() has to run before the field write, so that a change made after the model joined a
   * controller is reported here rather than later at bind time.
   */
  public ConfigManagerModel setContextInternal(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * add a [Context] value.<br>
   * 
   * @param context <br>
   * @return this {@link ConfigManagerModelBuilder}
   */
  @Override
  public ConfigManagerModelBuilder setContext(Context context) {
    setContextInternal(context);
    return this;
  }

  /**
   * configData takes part in equals and hashCode, so changing it after addTo would alter the state
   * that the bind-time checks compare against.
   */
  public ConfigManagerModel setConfigDataInternal(ConfigData configData) {
    onMutation();
    this.configData = configData;
    return this;
  }

  /**
   * add a [ConfigData] value.<br>
   * 
   * @param configData <br>
   * @return this {@link ConfigManagerModelBuilder}
   */
  @Override
  public ConfigManagerModelBuilder setConfigData(ConfigData configData) {
    setConfigDataInternal(configData);
    return this;
  }

  /**
   * The superclass keeps the listener; equals, hashCode and toString read it back through
   * getClickListener().
   */
  public ConfigManagerModel setOnClickListenerInternal(android.view.View.OnClickListener clickListener) {
    onMutation();
    super.setClickListener(clickListener);
    return this;
  }

  /**
   * add a [Click Listener] value.<br>
   *
   * @param listener
   * @return this {@link ConfigManagerModelBuilder}
   */
  @Override
  public ConfigManagerModelBuilder setOnClickListener(View.OnClickListener listener) {
    setOnClickListenerInternal(listener);
    return this;
  }

  public ConfigManagerModel setNumbersInternal(Number... numbers) {
    // This setter does not call onMutation() before id(Number...). The numbers are not part of equals or hashCode, so
    // models that differ only in their numbers compare equal.
    super.id(numbers);
    return this;
  }

  /**
   * add a [number] value.<br>
   * @param numbers
   * @return this {@link ConfigManagerModelBuilder}
   */
  @Override
  public ConfigManagerModelBuilder setNumbers(Number[] numbers) {
    // The array is passed on unchanged as the varargs of setNumbersInternal, so the model's id
    // comes from these numbers.
    setNumbersInternal(numbers);
    return this;
  }

  /**
   * The order matters: the model is added to the controller first, and only then does
   * addWithDebugValidation record the baseline that the later bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(final int position, ConfigAdapter.ConfigViewHolder holder) {
    // The visibility listener fires before the superclass hook, which is the reverse of the order
    // in unbind().
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, position);
    }
    super.onVisibilityStateChanged(position, holder);
  }

  /**
   * The listener runs before the superclass hook, and both get the same four measurements and
   * holder.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, ConfigAdapter.ConfigViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
  }

  /**
   * This method only validates before the holder is bound; neither holder argument is used, and
   * position goes into the failure message.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder object, ConfigAdapter.ConfigViewHolder model, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so any change it makes to state that equals sees is
   * caught by the validation that follows.
   */
  @Override
  public void handlePostBind(ConfigAdapter.ConfigViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * After the superclass check, the listeners are compared only by whether they are null, so two
   * models with different non-null listeners of the same kind are still equal. context, configData
   * and the click listener are compared with equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ConfigManagerModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ConfigManagerModel that = (ConfigManagerModel) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (context != null ? !context.equals(that.context) : that.context != null) {
      return false;
    }
    if (configData != null ? !configData.equals(that.configData) : that.configData != null) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  /**
   * This mirrors equals, with each listener adding 1 if set and 0 if not. For example, with
   * superclass hash h and every other field null, the result is h times 31 seven times, wrapping
   * on int overflow; setting only the bound listener adds 31 to the sixth power to that.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (configData != null ? configData.hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  /**
   * The context, configData and click listener are printed ahead of the superclass string; the
   * four listener fields are left out.
   */
  @Override
  public String toString() {
    return "ConfigManagerHolder_{"
        + "context=" + context
        + ", configData=" + configData
        + ", onClickListener=" + getClickListener()
        + "}"
        + super.toString();
  }
}
