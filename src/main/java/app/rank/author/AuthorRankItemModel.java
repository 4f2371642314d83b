/*
 * Wraps one author ranking row in an Epoxy model that carries a position index, an int rank, the
 * ranking data and a map of follow states. The builder setters call onMutation and then write into
 * superclass fields under other names: pos becomes index, rank becomes position, and the visible
 * items map becomes follow states. addTo records the hash, and the bind hooks recheck it. equals
 * and hashCode therefore decide both diffing and that check, but they look only at whether the
 * follow state map and the lifecycle owner are null. Four optional listeners receive bind, unbind
 * and visibility events.
 */
package app.rank.author;

import android.view.ViewParent;
import com.zensarel.hlg.model.discovery.AuthorRanking;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.HashMap;

/**
 * Epoxy model of one author ranking entry; forwards bind, unbind and visibility events to the optional listeners.
 **/
public class AuthorRankItemModel extends AuthorRankItem implements GeneratedModel<AuthorRankItem.AuthorRankHolder>, AuthorRankItemModelBuilder {
  /**
   * Called after every bind with the model, the holder and the position. Only whether it is set
   * counts in equals and hashCode.
   */
  public OnModelBoundListener<AuthorRankItemModel, AuthorRankItem.AuthorRankHolder> onModelBoundListener;

  public OnModelUnboundListener<AuthorRankItemModel, AuthorRankItem.AuthorRankHolder> onModelUnboundListener;

  public OnModelVisibilityStateChangedListener<AuthorRankItemModel, AuthorRankItem.AuthorRankHolder> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<AuthorRankItemModel, AuthorRankItem.AuthorRankHolder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // Records the hash at add time, so a later change to a hashed field makes the bind checks
    // throw.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder p, AuthorRankItem.AuthorRankHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AuthorRankItem.AuthorRankHolder object, int position) {
    // The single read into a local keeps the null check and the call on one reference.
    OnModelBoundListener<AuthorRankItemModel, AuthorRankItem.AuthorRankHolder> $$onModelBoundListener = onModelBoundListener;
    if ($$onModelBoundListener != null) {
      $$onModelBoundListener.onModelBound(this, object, position);
    }
    // Runs after the listener, so changes made inside the callback are caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(AuthorRankItem.AuthorRankHolder object) {
    // The superclass unbinds first, and the listener hears of it afterwards.
    super.unbind(object);
    OnModelUnboundListener<AuthorRankItemModel, AuthorRankItem.AuthorRankHolder> $$onModelUnboundListener = onModelUnboundListener;
    if ($$onModelUnboundListener != null) {
      $$onModelUnboundListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityStateChanged(int state, AuthorRankItem.AuthorRankHolder object) {
    OnModelVisibilityStateChangedListener<AuthorRankItemModel, AuthorRankItem.AuthorRankHolder> $$onVisibilityStateChangedListener = onVisibilityStateChangedListener;
    if ($$onVisibilityStateChangedListener != null) {
      $$onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, state);
    }
    super.onVisibilityStateChanged(state, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, AuthorRankItem.AuthorRankHolder object) {
    OnModelVisibilityChangedListener<AuthorRankItemModel, AuthorRankItem.AuthorRankHolder> $$onVisibilityChangedListener = onVisibilityChangedListener;
    if ($$onVisibilityChangedListener != null) {
      $$onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  protected AuthorRankItem.AuthorRankHolder createNewHolder(ViewParent parent) {
    // The parent view is not used; each holder starts empty.
    return new AuthorRankItem.AuthorRankHolder();
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493367;
  }

  @Override
  public EpoxyModel id(long id) {
    // The override returns EpoxyModel, while setModelId returns this class for chaining.
    setModelId(id);
    return this;
  }

  public AuthorRankItemModel setModelId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AuthorRankItemModelBuilder setDescription(CharSequence description) {
    setDescription2(description);
    return this;
  }

  public AuthorRankItemModel setDescription2(CharSequence description) {
    // The description only feeds Epoxy's id(CharSequence), which hashes it into the model id.
    super.id(description);
    return this;
  }

  @Override
  public AuthorRankItemModelBuilder setPos(Integer pos) {
    setPos2(pos);
    return this;
  }

  public AuthorRankItemModel setPos2(Integer pos) {
    // Lets Epoxy reject a change to a model already added to a controller, before the field is
    // written.
    onMutation();
    // The pos value is kept as the superclass's index and read back through getIndex.
    super.setIndex(pos);
    return this;
  }

  @Override
  public AuthorRankItemModelBuilder setRank(int rank) {
    setRank2(rank);
    return this;
  }

  public AuthorRankItemModel setRank2(int rank) {
    onMutation();
    // The rank is stored as the int position, so unlike pos it cannot be null.
    super.setPosition(rank);
    return this;
  }

  @Override
  public AuthorRankItemModelBuilder setAuthorRanking(AuthorRanking authorRanking) {
    setAuthorRanking2(authorRanking);
    return this;
  }

  public AuthorRankItemModel setAuthorRanking2(AuthorRanking authorRanking) {
    onMutation();
    super.setRanking(authorRanking);
    return this;
  }

  @Override
  public AuthorRankItemModelBuilder setVisibleItems(HashMap visibleItems) {
    setVisibleItems2(visibleItems);
    return this;
  }

  public AuthorRankItemModel setVisibleItems2(HashMap<String, Boolean> visibleItems) {
    onMutation();
    super.setFollowStates(visibleItems);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AuthorRankItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AuthorRankItemModel that = (AuthorRankItemModel) o;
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
    // The position is a primitive int, so it is compared with != rather than equals.
    if (getPosition() != that.getPosition()) {
      return false;
    }
    if (getRanking() != null ? !getRanking().equals(that.getRanking()) : that.getRanking() != null) {
      return false;
    }
    if (getIndex() != null ? !getIndex().equals(that.getIndex()) : that.getIndex() != null) {
      return false;
    }
    // Only the null-ness of the follow state map counts, so changing its entries leaves both
    // equals and hashCode unchanged, and neither diffing nor the bind-time check notices the
    // change.
    if ((getFollowStates() == null) != (that.getFollowStates() == null)) {
      return false;
    }
    // The lifecycle owner also counts only by null-ness, and no setter here writes it.
    if ((getLifecycleOwner() == null) != (that.getLifecycleOwner() == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    // The position is added as is and then multiplied by 31 in each of the four later steps, so
    // position 5 contributes 5·31^4 = 4617605 before int overflow wraps.
    result = 31 * result + getPosition();
    result = 31 * result + (getRanking() != null ? getRanking().hashCode() : 0);
    result = 31 * result + (getIndex() != null ? getIndex().hashCode() : 0);
    result = 31 * result + (getFollowStates() != null ? 1 : 0);
    result = 31 * result + (getLifecycleOwner() != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Labels follow the builder names: rank shows the position, pos shows the index and
    // visibleItems shows the follow states.
    return "AuthorRankItemHolder_{"
        + "rank=" + getPosition()
        + ", authorRanking=" + getRanking()
        + ", pos=" + getIndex()
        + ", visibleItems=" + getFollowStates()
        + ", lifecycleOwner=" + getLifecycleOwner()
        + "}"
        + super.toString();
  }
}
