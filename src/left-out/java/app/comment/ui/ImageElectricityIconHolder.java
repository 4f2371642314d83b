/*
 * Epoxy list model for an icon row, built on ChargeLikeModel and bound to a
 * ChargeLikeModel.ChargeLikeHolder. It stores an icon key and a click action, and calls onMutation
 * before writing either one. addTo records the model's state, and the pre-bind and post-bind hooks
 * check that it has not changed. The four listener fields wrap the parent's bind, unbind and
 * visibility callbacks. equals and hashCode compare listener presence, the click action and the
 * icon key.
 */
package app.comment.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ImageElectricityIconHolder extends ChargeLikeModel
    implements GeneratedModel<ChargeLikeModel.ChargeLikeHolder>, ImageElectricityIconBuilder {
  /**
   * Called after each bind, before the post-bind check; only whether it is null affects equality.
   */
  public OnModelBoundListener<ImageElectricityIconHolder, ChargeLikeModel.ChargeLikeHolder> bindListener_epoxyGeneratedModel;
  /**
   * Called once the parent has unbound the holder.
   */
  public OnModelUnboundListener<ImageElectricityIconHolder, ChargeLikeModel.ChargeLikeHolder> detachListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ImageElectricityIconHolder, ChargeLikeModel.ChargeLikeHolder> visibilityChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ImageElectricityIconHolder, ChargeLikeModel.ChargeLikeHolder> boundVisibilityListener_epoxyGeneratedModel;

  @Override
  public ChargeLikeModel.ChargeLikeHolder createNewHolder() {
    // A fresh holder for each view Epoxy creates.
    return new ChargeLikeModel.ChargeLikeHolder();
  }

  @Override
  public int getDefaultLayout() {
    // Layout resource inflated when no other layout is given.
    return 2131493323;
  }

  @Override
  public ImageElectricityIconHolder id(long id) {
    // Narrows the return type so id chains with the setters.
    super.id(id);
    return this;
  }

  @Override
  public ImageElectricityIconHolder id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ImageElectricityIconHolder setFeedItemId(String feedItemId) {
    // setFeedItemId stores its argument as the parent's icon key, which getIconKey returns for
    // equals, hashCode and toString.
    onMutation();
    super.setIconKey(feedItemId);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // Registers the model first, then records its hashCode as the baseline for the bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, ChargeLikeModel.ChargeLikeHolder holder, int position) {
    // Throws under debug validation when the state changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final ChargeLikeModel.ChargeLikeHolder holder, int position) {
    // The listener runs before the check, so a model change made inside it is reported as a change
    // during bind.
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(final ChargeLikeModel.ChargeLikeHolder holder) {
    // The parent releases the holder before the detach listener is called.
    super.unbind(holder);

    if (detachListener_epoxyGeneratedModel != null) {
      detachListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float topVal, float leftVal, int width, int height, ChargeLikeModel.ChargeLikeHolder holder) {
    // The listener sees the new bounds before the parent does.
    if (boundVisibilityListener_epoxyGeneratedModel != null) {
      boundVisibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, topVal, leftVal, width, height);
    }

    super.onVisibilityChanged(topVal, leftVal, width, height, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, ChargeLikeModel.ChargeLikeHolder holder) {
    if (visibilityChangedListener_epoxyGeneratedModel != null) {
      visibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }

    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImageElectricityIconHolder)) {
      return false;
    }
    // The parent's own fields must match before this class's values are compared.
    if (!super.equals(o)) {
      return false;
    }

    ImageElectricityIconHolder that = (ImageElectricityIconHolder) o;

    // Listeners count only as present or absent.
    if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((detachListener_epoxyGeneratedModel == null) != (that.detachListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((boundVisibilityListener_epoxyGeneratedModel == null) != (that.boundVisibilityListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // clickAction is read directly as a field, while the icon key goes through its getter. Both
    // are compared null-safely with equals.
    if (clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null) {
      return false;
    }
    if (getIconKey() != null ? !getIconKey().equals(that.getIconKey()) : that.getIconKey() != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Covers the same fields as equals. Example: a parent hash of 2 with no listeners set gives
    // 62, then 1922, and so on, multiplying by 31 at each step before adding the field's term.
    int result = super.hashCode();
    result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (detachListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (boundVisibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    result = 31 * result + (getIconKey() != null ? getIconKey().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the icon key, printed under the feedItemId label, followed by the parent's
    // string.
    return "ImageElectricityIconHolder_{"
        + "feedItemId=" + getIconKey()
        + "}" + super.toString();
  }

  @Override
  public ImageElectricityIconHolder setClickAction(
      Function0<Unit> clickAction) {
    // onMutation runs before the field is assigned, so changing the action after the model was
    // added is reported.
    onMutation();
    this.clickAction = clickAction;
    return this;
  }
}
