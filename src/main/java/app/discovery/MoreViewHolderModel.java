/*
 * Epoxy model for the "more" row, shown with the item_more_view_holder layout and built on
 * LongVideoMoreItem. It holds no data of its own. equals and hashCode only add the presence of the
 * four listeners to the superclass's result. The one setter, setDescription, changes only the id.
 * addTo records the state, the bind-time checks compare against it, and each visibility callback
 * reaches its listener before the superclass.
 */
package app.discovery;

import android.view.ViewParent;
import com.zensarel.hlg.R;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class MoreViewHolderModel 
    extends LongVideoMoreItem
 implements GeneratedModel<LongVideoMoreItem.MoreItemHolder>, ModelWithDescription {

  /**
   * Public hooks set by callers. Only whether each is set feeds into equals and hashCode.
   */
  public OnModelBoundListener<MoreViewHolderModel, LongVideoMoreItem.MoreItemHolder> bindListener;
  public OnModelUnboundListener<MoreViewHolderModel, LongVideoMoreItem.MoreItemHolder> unbindListener;
  public OnModelVisibilityStateChangedListener<MoreViewHolderModel, LongVideoMoreItem.MoreItemHolder> attachListener;
  public OnModelVisibilityChangedListener<MoreViewHolderModel, LongVideoMoreItem.MoreItemHolder> visibilityListener;

  // Unbind: notifies the unbind listener after the holder was released.
  @Override
  public void unbind(MoreItemHolder object) {
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }



  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MoreViewHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MoreViewHolderModel that = (MoreViewHolderModel) o;
    // Beyond super.equals, only listener presence is compared, so two models with the same
    // listeners set are equal whatever instances they hold.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((attachListener == null) != (that.attachListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: if super.hashCode() is 0 and only unbindListener is set, the four steps give 0, 1,
    // 31 and 961.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (attachListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because this class adds no fields; super.toString() supplies the rest.
    return "MoreViewHolder_{"
        + "}"
        + super.toString();
  }

  // Layout resource of this model.
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_more_view_holder;
  }

  // Creates a fresh holder for this model.
  @Override
  protected MoreItemHolder createNewHolder(ViewParent parent) {
    return new MoreItemHolder();
  }

  // Sets the model id.
  @Override
  public EpoxyModel id(long id) {
    this.setItemId(id);
    return this;
  }

  @Override
  public ModelWithDescription setDescription(CharSequence title) {
    // Passes through setDescription3 to id(CharSequence), and no onMutation() call comes before it.
    this.setDescription3(title);
    return this;
  }

  // Adds the model to the controller and validates it.
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation keeps the state at the time of adding as the baseline for the
    // bind-time checks.
    addWithDebugValidation(controller);
  }

  // Before binding: the model must not have changed since it was added.
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, MoreItemHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  // After binding: notifies the bind listener and checks the model was not changed during binding.
  @Override
  public void handlePostBind(MoreItemHolder holder, int position) {
    if (bindListener != null) {
      // Called before the check, so a listener that changes the model during bind is reported.
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, MoreItemHolder holder) {
    // Copied to a local so the null check and the call use the same reference.
    OnModelVisibilityStateChangedListener<MoreViewHolderModel, MoreItemHolder> listener = attachListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, MoreItemHolder holder) {
    OnModelVisibilityChangedListener<MoreViewHolderModel, MoreItemHolder> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public MoreViewHolderModel setItemId(long id) {
    super.id(id);
    return this;
  }

  public MoreViewHolderModel setDescription3(CharSequence description) {
    // The title is never stored. super.id(CharSequence) derives the model id from it, so two rows
    // built with the same title share an id.
    super.id(description);
    return this;
  }
}
