/*
 * Wraps one hashtag ranking list item in an Epoxy model that callers build through chained
 * setters, that Epoxy diffs and that is checked for changes while it is in use. The setters from
 * HashTagRankItemModelBuilder call onMutation and then write into superclass fields. addTo
 * registers the model with a controller and records its hash, which handlePreBind and
 * handlePostBind compare again later. Bind, unbind and visibility callbacks reach the four public
 * listener fields when they are set. equals and hashCode drive both the diffing and that change
 * check, so a field left out of them is invisible to both.
 */
package app.feed.hashtag2;

import com.zensarel.hlg.model.discovery.HashTagRanking;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model of one hashtag ranking entry; forwards bind, unbind and visibility events to the optional listeners.
 **/
public class HashTagRankItemModel extends HashTagRankItem implements GeneratedModel<HashTagRankItem.HashTagRankHolder>, HashTagRankItemModelBuilder {
  /**
   * Called after each bind with this model, the holder and the adapter position; null means no
   * callback. Only whether it is set, not which listener it is, counts in equals and hashCode.
   */
  public OnModelBoundListener<HashTagRankItemModel, HashTagRankItem.HashTagRankHolder> onModelBoundListener;

  public OnModelUnboundListener<HashTagRankItemModel, HashTagRankItem.HashTagRankHolder> onModelUnboundListener;

  public OnModelVisibilityStateChangedListener<HashTagRankItemModel, HashTagRankItem.HashTagRankHolder> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<HashTagRankItemModel, HashTagRankItem.HashTagRankHolder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Records the current hash with the controller, so the pre-bind and post-bind checks can throw
    // if any field counted in hashCode changes before or during binding.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder p, HashTagRankItem.HashTagRankHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(HashTagRankItem.HashTagRankHolder object, int position) {
    // Reading the field once into a local keeps the null check and the call on the same reference.
    OnModelBoundListener<HashTagRankItemModel, HashTagRankItem.HashTagRankHolder> $$onModelBoundListener = onModelBoundListener;
    if ($$onModelBoundListener != null) {
      $$onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the listener, so a listener that alters the model during bind is caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(HashTagRankItem.HashTagRankHolder object) {
    // The superclass unbinds the holder before the listener is told.
    super.unbind(object);
    OnModelUnboundListener<HashTagRankItemModel, HashTagRankItem.HashTagRankHolder> $$onModelUnboundListener = onModelUnboundListener;
    if ($$onModelUnboundListener != null) {
      $$onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int state, HashTagRankItem.HashTagRankHolder object) {
    OnModelVisibilityStateChangedListener<HashTagRankItemModel, HashTagRankItem.HashTagRankHolder> $$onVisibilityStateChangedListener = onVisibilityStateChangedListener;
    if ($$onVisibilityStateChangedListener != null) {
      $$onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, state);
    }
    super.onVisibilityStateChanged(state, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, HashTagRankItem.HashTagRankHolder object) {
    OnModelVisibilityChangedListener<HashTagRankItemModel, HashTagRankItem.HashTagRankHolder> $$onVisibilityChangedListener = onVisibilityChangedListener;
    if ($$onVisibilityChangedListener != null) {
      $$onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public HashTagRankItem.HashTagRankHolder createNewHolder() {
    return new HashTagRankItem.HashTagRankHolder();
  }

  @Override
  public int getDefaultLayout() {
    return 2131493366;
  }

  @Override
  public EpoxyModel id(long id) {
    // The override must return EpoxyModel; setModelId does the work and gives callers this class
    // back for chaining.
    setModelId(id);
    return this;
  }

  public HashTagRankItemModel setModelId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public HashTagRankItemModelBuilder setDescription(CharSequence description) {
    setDescription2(description);
    return this;
  }

  public HashTagRankItemModel setDescription2(CharSequence description) {
    // The text is not stored anywhere: Epoxy's id(CharSequence) hashes it into the model id, so
    // two models given the same text end up with the same id.
    super.id(description);
    return this;
  }

  @Override
  public HashTagRankItemModelBuilder setPos(Integer pos) {
    setPos2(pos);
    return this;
  }

  public HashTagRankItemModel setPos2(Integer pos) {
    // onMutation lets Epoxy reject a change to a model that is already added to a controller;
    // calling it first stops the write from happening in that case.
    onMutation();
    super.setRank(pos);
    return this;
  }

  @Override
  public HashTagRankItemModelBuilder setRanking(HashTagRanking hashTagRanking) {
    setRanking2(hashTagRanking);
    return this;
  }

  public HashTagRankItemModel setRanking2(HashTagRanking hashTagRanking) {
    onMutation();
    // Stored through setRanking5 and read back through getRanking in equals, hashCode and
    // toString.
    super.setRanking5(hashTagRanking);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HashTagRankItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HashTagRankItemModel that = (HashTagRankItemModel) o;
    // Listeners are compared only by whether each one is set, so two models with different
    // non-null callbacks still count as equal.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // Null-safe comparison: two nulls are equal, while one null and one value are not.
    if (getRanking() != null ? !getRanking().equals(that.getRanking()) : that.getRanking() != null) {
      return false;
    }
    if (getRank() != null ? !getRank().equals(that.getRank()) : that.getRank() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 and adds one term. With h from the superclass, no listeners, a
    // null ranking and rank 3, the result is 31^6·h + 3, and it wraps on int overflow.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getRanking() != null ? getRanking().hashCode() : 0);
    result = 31 * result + (getRank() != null ? getRank().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists this model's ranking and rank, then appends the superclass's own text.
    return "HashTagRankItemHolder_{"
        + "ranking=" + getRanking()
        + ", pos=" + getRank()
        + "}"
        + super.toString();
  }
}
