/*
 * Describes one error row in an Epoxy list. It carries a Context, an ErrorData value and a
 * long-click listener into the ErrorListAdapter base, and it creates
 * ErrorListAdapter.ErrorViewHolder instances. The ErrorManagerModelBuilder methods forward to
 * ...Internal setters; the context, data and long-click setters call onMutation() before storing.
 * addTo adds the model to a controller and records the state that handlePreBind and handlePostBind
 * later validate. Four optional listener fields are called around unbind, bind and visibility
 * changes, and equals and hashCode only count whether each one is present.
 */
package app.error.holder;

import android.view.ViewParent;
import android.content.Context;
import android.view.View;

import app.errorlog.data.ErrorData;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class ErrorManagerModel extends ErrorListAdapter implements GeneratedModel<ErrorListAdapter.ErrorViewHolder>, ErrorManagerModelBuilder {
  /**
   * handlePostBind calls this with the holder and position after binding; when it is null, the
   * callback is skipped.
   */
  public OnModelBoundListener<ErrorManagerModel, ErrorListAdapter.ErrorViewHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * unbind calls this after super.unbind has finished with the holder; when it is null, nothing
   * more happens.
   */
  public OnModelUnboundListener<ErrorManagerModel, ErrorListAdapter.ErrorViewHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * This field has the OnModelVisibilityChangedListener type, and onVisibilityChanged passes it
   * the visible fractions and pixel sizes.
   */
  public OnModelVisibilityChangedListener<ErrorManagerModel, ErrorListAdapter.ErrorViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * This field has the OnModelVisibilityStateChangedListener type, and onVisibilityStateChanged
   * passes it that method's int argument.
   */
  public OnModelVisibilityStateChangedListener<ErrorManagerModel, ErrorListAdapter.ErrorViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void unbind(ErrorListAdapter.ErrorViewHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * Every call returns a new ErrorViewHolder; the parent argument is ignored.
   */
  @Override
  protected ErrorListAdapter.ErrorViewHolder createNewHolder(ViewParent parent) {
    return new ErrorListAdapter.ErrorViewHolder();
  }

  /**
   * The override exists to return ErrorManagerModel, so that the id can be set mid-chain alongside
   * the typed setters.
   */
  @Override
  public ErrorManagerModel id(long id) {
    super.id(id);
    return this;
  }

  // layout resource id
  @Override
  protected int getDefaultLayout() {
    // Epoxy uses this resource id for the row whenever no other layout has been set on the model.
    return 2131493325;
  }

  /**
   * Calling onMutation() first means a write after the model was added to a controller is reported
   * at once instead of surfacing as a bind-time mismatch.
   */
  public ErrorManagerModel setContextInternal(Context context) {
    onMutation();
    this.context = context;
    return this;
  }

  /**
   * add a [Context] value.<br>
   * 
   * @param context <br>
   * @return this {@link ErrorManagerModelBuilder}
   */
  @Override
  public ErrorManagerModelBuilder setContext(Context context) {
    setContextInternal(context);
    return this;
  }

  /**
   * errorData is compared in equals and hashed in hashCode, so it must not change after addTo
   * without failing the later checks.
   */
  public ErrorManagerModel setErrorDataInternal(ErrorData errorData) {
    onMutation();
    this.errorData = errorData;
    return this;
  }

  /**
   * add a [ErrorData] value.<br>
   * 
   * @param errorData <br>
   * @return this {@link ErrorManagerModelBuilder}
   */
  @Override
  public ErrorManagerModelBuilder setErrorData(ErrorData errorData) {
    setErrorDataInternal(errorData);
    return this;
  }

  /**
   * The superclass stores the listener, and getLongClickListener() reads it back for equals,
   * hashCode and toString.
   */
  public ErrorManagerModel setOnLongClickListenerInternal(View.OnLongClickListener clickListener) {
    onMutation();
    super.setLongClickListener(clickListener);
    return this;
  }

  /**
   * add a [Long Click Listener] value.<br>
   *
   * @param longClickListener
   * @return this {@link ErrorManagerModelBuilder}
   */
  @Override
  public ErrorManagerModelBuilder setOnLongClickListener(View.OnLongClickListener longClickListener) {
    setOnLongClickListenerInternal(longClickListener);
    return this;
  }

  public ErrorManagerModel setNumbersInternal(Number... numbers) {
    // This setter does not call onMutation() before id(Number...). The numbers are not part of equals or hashCode, so
    // models that differ only in their numbers compare equal.
    super.id(numbers);
    return this;
  }

  /**
   * add a [number] value.<br>
   * @param numbers
   * @return this {@link ErrorManagerModelBuilder}
   */
  @Override
  public ErrorManagerModelBuilder setNumbers(Number[] numbers) {
    // The array is handed on unchanged as setNumbersInternal's varargs, so the model id is built
    // from these numbers.
    setNumbersInternal(numbers);
    return this;
  }

  /**
   * super.addTo places the model in the controller first; addWithDebugValidation then records the
   * state that handlePreBind and handlePostBind compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(final int position, ErrorListAdapter.ErrorViewHolder holder) {
    // The visibility listener fires before the superclass hook, which is the reverse of the order
    // in unbind().
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, position);
    }
    super.onVisibilityStateChanged(position, holder);
  }

  /**
   * The listener sees the measurements before the superclass hook does; both receive identical
   * arguments.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, ErrorListAdapter.ErrorViewHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
  }

  /**
   * Nothing is bound here; the method only checks for changes since addTo and reports position in
   * the message if one is found.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder object, ErrorListAdapter.ErrorViewHolder model, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Because the bound listener runs first, a listener that changes compared state is caught by the
   * validation on the next line.
   */
  @Override
  public void handlePostBind(ErrorListAdapter.ErrorViewHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The superclass is checked first; after that the listeners count only by null versus non-null,
   * so different non-null listeners of one kind do not make models unequal. context, errorData and
   * the long-click listener use equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ErrorManagerModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ErrorManagerModel that = (ErrorManagerModel) o;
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
    if (errorData != null ? !errorData.equals(that.errorData) : that.errorData != null) {
      return false;
    }
    if (getLongClickListener() != null ? !getLongClickListener().equals(that.getLongClickListener()) : that.getLongClickListener() != null) {
      return false;
    }
    return true;
  }

  /**
   * This matches equals field for field. For example, with superclass hash h and all seven other
   * terms zero, the result is h times 31 seven times (int overflow wraps); having only the bound
   * listener set adds 31 to the sixth power.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (context != null ? context.hashCode() : 0);
    result = 31 * result + (errorData != null ? errorData.hashCode() : 0);
    result = 31 * result + (getLongClickListener() != null ? getLongClickListener().hashCode() : 0);
    return result;
  }

  /**
   * The string shows context, errorData and the long-click listener, followed by the superclass
   * string; the four listener fields are not printed.
   */
  @Override
  public String toString() {
    return "ErrorManagerHolder_{"
        + "context=" + context
        + ", errorData=" + errorData
        + ", longClickListener=" + getLongClickListener()
        + "}"
        + super.toString();
  }
}
