/*
 * Epoxy list model for a hashtag row, built on HashTagItem, with change tracking and optional
 * bind, unbind and visibility listeners. setHashTagListItem writes the base hashTagListItem field
 * after onMutation, and setTitle turns the title into the model id. addTo records the state that
 * the pre-bind and post-bind hooks check again, so all setters belong before the model is added.
 * equals and hashCode, which Epoxy uses for diffing, cover the base state, whether each listener
 * is set, and the hashtag item.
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
import com.zensarel.hlg.model.hashtag.HashTagListItem;

public class AboutGroupHolderModel extends HashTagItem
    implements GeneratedModel<HashTagItem.HashTagHolder>, AboutGroupHolderModelBuilder {
  /**
   * Optional callbacks where null means none. Only whether each one is set counts in equals and
   * hashCode.
   */
  public OnModelBoundListener<AboutGroupHolderModel, HashTagItem.HashTagHolder> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<AboutGroupHolderModel, HashTagItem.HashTagHolder> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<AboutGroupHolderModel, HashTagItem.HashTagHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<AboutGroupHolderModel, HashTagItem.HashTagHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base add and, in debug validation mode, records the state that later bind
    // checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public int getDefaultLayout() {
    return 2131493302;
  }

  @Override
  public HashTagItem.HashTagHolder createNewHolder(ViewParent parent) {
    // A new empty holder for each created view; the parent is ignored.
    return new HashTagItem.HashTagHolder();
  }

  // Overrides the base id setter and routes it through setId.
  @Override
  public EpoxyModel id(long id) {
    setId(id);
    return this;
  }

  /**
   * Returns the concrete type so calls can chain without a cast.
   */
  public AboutGroupHolderModel setId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AboutGroupHolderModelBuilder setTitle(CharSequence title) {
    setTitle2(title);
    return this;
  }

  public AboutGroupHolderModel setTitle2(CharSequence title) {
    // The title goes to the base CharSequence id overload, so it sets the model id and is not kept
    // as a field.
    super.id(title);
    return this;
  }

  @Override
  public AboutGroupHolderModelBuilder setHashTagListItem(HashTagListItem hashTagListItem) {
    setHashTagListItem2(hashTagListItem);
    return this;
  }

  public AboutGroupHolderModel setHashTagListItem2(HashTagListItem hashTagListItem) {
    // onMutation comes before the assignment, so a change that is rejected leaves the field as it
    // was.
    onMutation();
    this.hashTagListItem = hashTagListItem;
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, HashTagItem.HashTagHolder object, int index) {
    // Fails with this message if the state changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void handlePostBind(HashTagItem.HashTagHolder object, int index) {
    // The listener runs after the base bind. The check that follows also catches changes made
    // inside the listener.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, index);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void unbind(HashTagItem.HashTagHolder holder) {
    // The base unbind runs first, then the unbound listener.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HashTagItem.HashTagHolder holder) {
    // The listener is notified before the base visibility handler, and the percentage callback
    // below uses the same order.
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, HashTagItem.HashTagHolder holder) {
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AboutGroupHolderModel)) return false;
    // The base comparison must pass before the fields below are checked.
    if (!super.equals(o)) return false;
    AboutGroupHolderModel that = (AboutGroupHolderModel) o;
    // Listeners count by presence only, not by identity.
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
    // The item is compared with its own equals; null matches only null.
    if (hashTagListItem != null ? !hashTagListItem.equals(that.hashTagListItem) : that.hashTagListItem != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked case: with base hash h, no listeners and a null item, five steps of multiplying by 31
    // and adding 0 give h*31^5. Overflow wraps around.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (hashTagListItem != null ? hashTagListItem.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AboutGroupHolder_{"
        + "hashTagListItem=" + hashTagListItem
        + "}"
        + super.toString();
  }
}
