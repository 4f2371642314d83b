/*
 * Describes one list row for the Epoxy list library that shows a hashtag name and holds a
 * no-argument click action. The chained setters each call onMutation before writing and return the
 * same model. equals and hashCode cover those fields, so the library's checks at add, pre-bind and
 * post-bind can tell whether the model changed after it was added to a controller. Four optional
 * listeners are called from the bind, unbind and visibility callbacks, each before or after the
 * superclass step as each method shows.
 */
package app.hashtag.topic;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class HashTagCreateTopicModel
    extends CreateTopicItem
    implements GeneratedModel<CreateTopicItem.HashTagHolder>, HashTagCreateTopicModelBuilder {
  /**
   * Optional callback run after a bind; null means none. Only whether it is set takes part in
   * equals and hashCode, not which object it is.
   */
  public OnModelBoundListener<HashTagCreateTopicModel, CreateTopicItem.HashTagHolder> boundListener;
  public OnModelUnboundListener<HashTagCreateTopicModel, CreateTopicItem.HashTagHolder> unbindListener;
  public OnModelVisibilityStateChangedListener<HashTagCreateTopicModel, CreateTopicItem.HashTagHolder> visibilityStateListener;
  public OnModelVisibilityChangedListener<HashTagCreateTopicModel, CreateTopicItem.HashTagHolder> visibilityChangedListener;

  @Override
  public void unbind(CreateTopicItem.HashTagHolder holder) {
    // The superclass unbinds first, so the listener sees the holder after the parent has finished
    // with it.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HashTagCreateTopicModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HashTagCreateTopicModel that = (HashTagCreateTopicModel) o;
    // Listeners compare only by presence. Two models with different non-null bound listeners still
    // count as equal, so replacing one listener with another does not trip the change checks.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // Null-safe comparison: two null names are equal, and a null name never equals a non-null one.
    if (hashTagName != null ? !hashTagName.equals(that.hashTagName)
        : that.hashTagName != null) {
      return false;
    }
    if (createClickListener != null ? !createClickListener.equals(that.createClickListener)
        : that.createClickListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds the next field's part, with a set listener adding 1 and
    // an unset one 0. With all listeners unset and both later fields null, a superclass hash s
    // ends as s times 31 to the sixth power, wrapping on int overflow.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (hashTagName != null ? hashTagName.hashCode() : 0);
    result = 31 * result + (createClickListener != null ? createClickListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "HashTagCreateTopicHolder_{"
        + "hashTagName="
        + hashTagName
        + "}"
        + super.toString();
  }

  @Override
  public CreateTopicItem.HashTagHolder createNewHolder() {
    return new CreateTopicItem.HashTagHolder();
  }

  @Override
  public int getDefaultLayout() {
    return 2131493332;
  }

  @Override
  public HashTagCreateTopicModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HashTagCreateTopicModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public HashTagCreateTopicModel hashTagName(String hashTagName) {
    // onMutation runs before the write so the library can reject a change made after the model was
    // added to a controller.
    onMutation();
    this.hashTagName = hashTagName;
    return this;
  }

  public HashTagCreateTopicModel clickAction(Function0<Unit> clickAction) {
    onMutation();
    // The value is stored in createClickListener, which equals and hashCode treat through the
    // function object's own equals and hashCode.
    this.createClickListener = clickAction;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first, and then addWithDebugValidation records its state for
    // the later checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previousModelFromBind, CreateTopicItem.HashTagHolder holder,
      int position) {
    // Fails with this message if the state differs from what was recorded at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(CreateTopicItem.HashTagHolder holder,
      int position) {
    // The listener runs before the post-bind check, so a listener that changes this model makes
    // that check fail.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int position, CreateTopicItem.HashTagHolder holder) {
    // The listener hears of the new state before the superclass handles it.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, position);
    }
    super.onVisibilityStateChanged(position, holder);
  }

  @Override
  public void onVisibilityChanged(float previouslyVisibleDx, float previouslyVisibleDy,
      int currentVisibleDx, int currentVisibleDy, CreateTopicItem.HashTagHolder holder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, previouslyVisibleDx, previouslyVisibleDy, currentVisibleDx, currentVisibleDy);
    }
    super.onVisibilityChanged(previouslyVisibleDx, previouslyVisibleDy, currentVisibleDx, currentVisibleDy, holder);
  }
}
