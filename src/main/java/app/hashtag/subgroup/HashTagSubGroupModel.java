/*
 * Describes one hashtag row for the Epoxy list library, holding a HashTag, a selected flag, a list
 * of HashTagIndex values and a click function that receives a HashTag. The chained setters call
 * onMutation before writing, either directly to a field or through a superclass setter. equals and
 * hashCode cover all of these, so the library's validation after addTo and around bind can detect
 * a change made after adding. Optional listeners are called around the bind, unbind and visibility
 * callbacks.
 */
package app.hashtag.subgroup;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.hashtag.HashTag;
import com.zensarel.hlg.model.hashtag.HashTagIndex;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class HashTagSubGroupModel
    extends HashTagItem
    implements GeneratedModel<HashTagItem.HashTagItemHolder>, HashTagSubGroupModelBuilder {
  /**
   * Four optional listeners. Only whether each is set counts in equals and hashCode.
   */
  public OnModelBoundListener<HashTagSubGroupModel, HashTagItemHolder> boundListener;
  public OnModelUnboundListener<HashTagSubGroupModel, HashTagItemHolder> unbindListener;
  public OnModelVisibilityStateChangedListener<HashTagSubGroupModel, HashTagItemHolder> visibilityStateListener;
  public OnModelVisibilityChangedListener<HashTagSubGroupModel, HashTagItemHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The model must be added before addWithDebugValidation records its state, since the bind
    // checks compare against that record.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  public HashTagSubGroupModel clickListener(
      Function1<? super HashTag, Unit> clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HashTagSubGroupModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HashTagSubGroupModel that = (HashTagSubGroupModel) o;
    // Listeners match by presence only, not by identity.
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
    // Null-safe comparison of hashTag: both null counts as equal.
    if (hashTag != null ? !hashTag.equals(that.hashTag) : that.hashTag != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener)
        : that.clickListener != null) {
      return false;
    }
    if (isSelected() != that.isSelected()) {
      return false;
    }
    // The index list is read through the superclass getter and compared with List.equals, element
    // by element and in order.
    if (getHashTagIndexes() != null ? !getHashTagIndexes().equals(that.getHashTagIndexes())
        : that.getHashTagIndexes() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Eight steps of r = 31r + part. A set listener or a true selected flag adds 1, and a null
    // hashTag, clickListener or index list adds 0.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (hashTag != null ? hashTag.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (isSelected() ? 1 : 0);
    result = 31 * result + (getHashTagIndexes() != null ? getHashTagIndexes().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label nameIndex prints the value of getHashTagIndexes.
    return "HashTagSubGroupViewHolder_{"
        + "hashTag="
        + hashTag
        + ", selected="
        + isSelected()
        + ", nameIndex="
        + getHashTagIndexes()
        + "}"
        + super.toString();
  }

  @Override
  protected HashTagItemHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; a new empty holder is returned for every call.
    return new HashTagItemHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493339;
  }

  @Override
  public HashTagSubGroupModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HashTagSubGroupModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public HashTagSubGroupModel hashTag(HashTag hashTag) {
    onMutation();
    this.hashTag = hashTag;
    return this;
  }

  public HashTagSubGroupModel selected(boolean selected) {
    onMutation();
    // selected stores through the superclass setter, after onMutation.
    super.setSelected(selected);
    return this;
  }

  public HashTagSubGroupModel nameIndexes(List<HashTagIndex> nameIndexes) {
    onMutation();
    // The list reference is passed to the superclass setter as given. Changing that list after
    // adding the model changes hashCode and can fail the bind checks.
    super.setHashTagIndexes(nameIndexes);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder previousModelFromBind, HashTagItemHolder holder,
      int position) {
    // Fails with this message if the state differs from what addTo recorded.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HashTagItemHolder holder,
      int position) {
    // The listener runs before validation, so changes it makes to this model are caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int position, HashTagItemHolder holder) {
    // The listener is called before the superclass sees the new state.
    if (visibilityStateListener != null) {
      visibilityStateListener.onVisibilityStateChanged(this, holder, position);
    }
    super.onVisibilityStateChanged(position, holder);
  }

  @Override
  public void onVisibilityChanged(float previouslyVisibleDx, float previouslyVisibleDy,
      int currentVisibleDx, int currentVisibleDy, HashTagItemHolder holder) {
    // The listener receives the same sizes the superclass is passed after it.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, previouslyVisibleDx, previouslyVisibleDy, currentVisibleDx, currentVisibleDy);
    }
    super.onVisibilityChanged(previouslyVisibleDx, previouslyVisibleDy, currentVisibleDx, currentVisibleDy, holder);
  }

  @Override
  public void unbind(HashTagItemHolder holder) {
    // The listener runs only after the superclass unbind has finished.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }
}
