/*
 * Epoxy list model for a profile footer row, built on ProfileFooterItem, that adds change tracking
 * and four optional listener callbacks. Builder setters store the user id and gender through base
 * setters after onMutation, and the footer text is turned into the model id. After addTo records
 * the model's state, handlePreBind and handlePostBind check that state again, so every setter has
 * to run before the model is added. equals and hashCode drive Epoxy's diffing and cover the base
 * state, whether each listener is set, the user id and the gender.
 */
package app.feed.epoxy.models;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class AboutGroupFooterModel extends ProfileFooterItem
    implements GeneratedModel<ProfileFooterItem.ProfileFooterHolder>, AboutGroupFooterModelBuilder {
  /**
   * The four listener fields are optional, and null means no callback. equals and hashCode look
   * only at whether each one is null, so replacing one non-null listener with another does not
   * change the model's identity during diffing.
   */
  public OnModelBoundListener<AboutGroupFooterModel, ProfileFooterItem.ProfileFooterHolder> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<AboutGroupFooterModel, ProfileFooterItem.ProfileFooterHolder> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<AboutGroupFooterModel, ProfileFooterItem.ProfileFooterHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<AboutGroupFooterModel, ProfileFooterItem.ProfileFooterHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This runs after the base add, so the controller already holds the model. In Epoxy's debug
    // validation mode it records the state that the later validate calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    // Resource id of the layout inflated for this row.
    return 2131493301;
  }

  @Override
  public ProfileFooterItem.ProfileFooterHolder createNewHolder(ViewParent parent) {
    // Each created view gets a new, empty holder, and the parent is not used.
    return new ProfileFooterItem.ProfileFooterHolder();
  }

  // Overrides the base id setter and routes it through setId.
  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  /**
   * Returns the concrete type so later setters can chain without a cast.
   */
  public AboutGroupFooterModel setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AboutGroupFooterModelBuilder setCurrentUserId(String currentUserId) {
    setCurrentUserId2(currentUserId);
    return this;
  }

  public AboutGroupFooterModel setCurrentUserId2(String currentUserId) {
    // Guards against changes after the model was added to a controller; the value is stored with
    // the base setUserId, which getUserId reads back in equals and hashCode.
    onMutation();
    super.setUserId(currentUserId);
    return this;
  }

  @Override
  public AboutGroupFooterModelBuilder setFooterText(CharSequence footerText) {
    setFooterText2(footerText);
    return this;
  }

  /**
   * This setter has no onMutation call of its own. It passes the text to the base CharSequence id
   * overload, so the text sets the model's id instead of a stored field.
   */
  public AboutGroupFooterModel setFooterText2(CharSequence footerText) {
    super.id(footerText);
    return this;
  }

  @Override
  public AboutGroupFooterModelBuilder setGender(String gender) {
    setGender2(gender);
    return this;
  }

  public AboutGroupFooterModel setGender2(String gender) {
    // The value is stored with the base gender setter (JVM name setGender3).
    onMutation();
    super.setGender3(gender);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, ProfileFooterItem.ProfileFooterHolder object, int index) {
    // Runs before binding and fails with this message if any setter changed the state after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(ProfileFooterItem.ProfileFooterHolder object, int index) {
    // The bound listener runs after the base bind. The second check then catches state changed by
    // the bind or by the listener itself.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void unbind(ProfileFooterItem.ProfileFooterHolder holder) {
    // The base unbind finishes before the unbound listener is told.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ProfileFooterItem.ProfileFooterHolder holder) {
    // The listener hears about the new state before the base handler runs, and the same order
    // holds for the percentage callback below.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, ProfileFooterItem.ProfileFooterHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AboutGroupFooterModel)) return false;
    // The base comparison must pass first, and the checks below only add conditions to it.
    if (!super.equals(o)) return false;
    AboutGroupFooterModel that = (AboutGroupFooterModel) o;
    // Listeners are compared by presence alone, so two models with different non-null bound
    // listeners still match here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two null values match, but null against non-null does not.
    if (getUserId() != null ? !getUserId().equals(that.getUserId()) : that.getUserId() != null) {
      return false;
    }
    if (getGender() != null ? !getGender().equals(that.getGender()) : that.getGender() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked case: with base hash h, no listeners, and a null user id and gender, each step
    // multiplies by 31 and adds 0, giving h*31^6. Setting only the bound listener adds 31^5. Int
    // overflow wraps around without error.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getUserId() != null ? getUserId().hashCode() : 0);
    result = 31 * result + (getGender() != null ? getGender().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels follow the builder names, so currentUserId prints the value from getUserId.
    return "AboutGroupFooter_{"
        + "currentUserId=" + getUserId()
        + ", gender=" + getGender()
        + "}"
        + super.toString();
  }
}
