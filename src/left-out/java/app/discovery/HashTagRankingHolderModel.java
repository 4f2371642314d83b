/*
 * Epoxy model for a hashtag ranking row, built on HashTagRankModel and shown with the
 * item_hash_tag_ranking layout. A controller fills it through the chained HashTagRankingBuilder
 * setters and then adds it with addTo, which records the model's state. After that, the setters
 * that call onMutation() let Epoxy's validation catch a late change, and handlePreBind and
 * handlePostBind check the state again around binding. equals and hashCode decide whether Epoxy
 * rebinds a row when the model list is rebuilt.
 */
package app.discovery;

import android.view.ViewParent;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.discovery.HashTagRanking;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class HashTagRankingHolderModel 
    extends HashTagRankModel
 implements GeneratedModel<HashTagRankModel.HashTagRankHolder>, HashTagRankingBuilder {

  /**
   * The four listener fields are public so callers can assign them directly. equals and hashCode
   * look only at whether each one is set, not at which instance it holds.
   */
  public OnModelBoundListener<HashTagRankingHolderModel, HashTagRankModel.HashTagRankHolder> bindListener;
  public OnModelUnboundListener<HashTagRankingHolderModel, HashTagRankModel.HashTagRankHolder> unbindListener;
  public OnModelVisibilityStateChangedListener<HashTagRankingHolderModel, HashTagRankModel.HashTagRankHolder> attachListener;
  public OnModelVisibilityChangedListener<HashTagRankingHolderModel, HashTagRankModel.HashTagRankHolder> visibilityListener;

  /**
   * The value ends up in the superclass's visible property through setThisIsEnd2, so equals,
   * hashCode and toString read it back as getVisible().
   */
  @Override
  public HashTagRankingBuilder setThisIsEnd(Boolean thisIsEnd) {
    this.setThisIsEnd2(thisIsEnd);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HashTagRankingHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HashTagRankingHolderModel that = (HashTagRankingHolderModel) o;
    // Listeners count only by presence. Two models with different bind listeners are equal as long
    // as both have one, so swapping one listener for another does not by itself cause a rebind.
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
    if (getRanking() != null ? !getRanking().equals(that.getRanking()) : that.getRanking() != null) {
      return false;
    }
    // position is a primitive int, so it is compared with != and needs no null check.
    if (getPosition() != that.getPosition()) {
      return false;
    }
    if (getVisible() != null ? !getVisible().equals(that.getVisible()) : that.getVisible() != null) {
      return false;
    }
    if (getLifecycleOwner() != null ? !getLifecycleOwner().equals(that.getLifecycleOwner()) : that.getLifecycleOwner() != null) {
      return false;
    }
    if (getClickStates() != null ? !getClickStates().equals(that.getClickStates()) : that.getClickStates() != null) {
      return false;
    }
    if (getExpanded() != null ? !getExpanded().equals(that.getExpanded()) : that.getExpanded() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the usual fold with multiplier 31. Example: with super.hashCode() = 1 and only
    // bindListener set, the listener steps give 32, 992, 30752 and 953312. Each of the six field
    // steps then multiplies by 31 again, and the int wraps around once the value grows past its
    // range.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (attachListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (getRanking() != null ? getRanking().hashCode() : 0);
    result = 31 * result + getPosition();
    result = 31 * result + (getVisible() != null ? getVisible().hashCode() : 0);
    result = 31 * result + (getLifecycleOwner() != null ? getLifecycleOwner().hashCode() : 0);
    result = 31 * result + (getClickStates() != null ? getClickStates().hashCode() : 0);
    result = 31 * result + (getExpanded() != null ? getExpanded().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The labels are fixed text: thisIsEnd prints getVisible(), visibleItems prints
    // getClickStates() and showTitle prints getExpanded().
    return "HashTagRankingViewHolder_{"
        + "hashTagItem=" + getRanking()
        + ", pos=" + getPosition()
        + ", thisIsEnd=" + getVisible()
        + ", lifecycleOwner=" + getLifecycleOwner()
        + ", visibleItems=" + getClickStates()
        + ", showTitle=" + getExpanded()
        + "}"
        + super.toString();
  }

  // Layout resource of this model.
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_hash_tag_ranking;
  }

  // Creates a fresh holder for this model.
  @Override
  protected HashTagRankHolder createNewHolder(ViewParent parent) {
    return new HashTagRankHolder();
  }

  // Sets the model id.
  @Override
  public EpoxyModel id(long id) {
    this.setItemId(id);
    return this;
  }

  @Override
  public HashTagRankingBuilder setPosition(int position) {
    // Routed through setPosition5, so onMutation() runs before setPosition4.
    this.setPosition5(position);
    return this;
  }

  @Override
  public HashTagRankingBuilder setDescription(CharSequence desc) {
    // setDescription4 writes via id(CharSequence) with no onMutation() call. The description is not among the fields
    // this class compares.
    this.setDescription4(desc);
    return this;
  }

  @Override
  public HashTagRankingBuilder setRanking(HashTagRanking ranking) {
    // Delegates to setRanking4, so the builder call and a direct call take the same path; returns
    // this for chaining.
    this.setRanking4(ranking);
    return this;
  }

  @Override
  public HashTagRankingBuilder setShowTitle(Boolean showTitle) {
    // The flag is stored in the superclass's expanded property through setShowTitle2, and
    // getExpanded() is what equality compares.
    this.setShowTitle2(showTitle);
    return this;
  }

  public HashTagRankingHolderModel setThisIsEnd2(Boolean thisIsEnd) {
    // onMutation() comes before the write in setThisIsEnd2, setRanking4, setPosition5 and setShowTitle2.
    onMutation();
    super.setVisible(thisIsEnd);
    return this;
  }

  // Unbind: notifies the unbind listener after the holder was released.
  @Override
  public void unbind(HashTagRankHolder object) {
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  // Adds the model to the controller and validates it.
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation records the model's state at the moment it is added, and both
    // bind-time checks compare against that record.
    addWithDebugValidation(controller);
  }

  // Before binding: the model must not have changed since it was added.
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, HashTagRankHolder object, int position) {
    // The recorded state comes from hashCode(), so changing any field that hashCode folds in makes
    // this check fail, including whether a listener is set.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  // After binding: notifies the bind listener and checks the model was not changed during binding.
  @Override
  public void handlePostBind(HashTagRankHolder holder, int position) {
    if (bindListener != null) {
      // The bind listener runs before the post-bind check, so a listener that changes the model
      // during bind is reported.
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, HashTagRankHolder holder) {
    // The field is read into a local once, so the null check and the call use the same reference.
    OnModelVisibilityStateChangedListener<HashTagRankingHolderModel, HashTagRankHolder> listener = attachListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, HashTagRankHolder holder) {
    OnModelVisibilityChangedListener<HashTagRankingHolderModel, HashTagRankHolder> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public HashTagRankingHolderModel setRanking4(HashTagRanking ranking) {
    onMutation();
    super.setRanking3(ranking);
    return this;
  }

  public HashTagRankingHolderModel setPosition5(int position) {
    onMutation();
    super.setPosition4(position);
    return this;
  }

  public HashTagRankingHolderModel setShowTitle2(Boolean showTitle) {
    onMutation();
    super.setExpanded(showTitle);
    return this;
  }

  public HashTagRankingHolderModel setItemId(long id) {
    // No onMutation() call here.
    super.id(id);
    return this;
  }

  /**
   * The description is not kept as a field. super.id(CharSequence) derives the model id from it,
   * so two rows with the same description get the same id.
   */
  public HashTagRankingHolderModel setDescription4(CharSequence description) {
    super.id(description);
    return this;
  }
}
