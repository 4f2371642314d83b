/*
 * Describes one user card in search results. It feeds an Author, a position, a query string, a tab
 * name, a LifecycleOwner and a follow-state map into the UserCardItem base, and it creates
 * UserCardItem.UserCardHolder instances. The SearchedUserItemModelBuilder methods forward to
 * ...Internal setters, and all but setQueryInternal call onMutation() first. The two query entry
 * points differ: query(String) stores the value that equals compares, while setQuery(CharSequence)
 * sets the model id. addTo records the model's state at add time, and the bind hooks validate
 * against it; the listener fields run around unbind, bind and visibility changes.
 */
package app.search.user;

import android.view.ViewParent;
import androidx.lifecycle.LifecycleOwner;

import com.zensarel.hlg.model.main.feed.Author;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

import java.util.HashMap;

public class SearchedUserItemModel extends UserCardItem implements GeneratedModel<UserCardItem.UserCardHolder>, SearchedUserItemModelBuilder {
  /**
   * handlePostBind calls this after binding, with the holder and position; when it is null, no
   * callback runs.
   */
  public OnModelBoundListener<SearchedUserItemModel, UserCardItem.UserCardHolder> onModelBoundListener_epoxyGeneratedModel;
  /**
   * When this is set, unbind calls it after the superclass unbind.
   */
  public OnModelUnboundListener<SearchedUserItemModel, UserCardItem.UserCardHolder> onModelUnboundListener_epoxyGeneratedModel;
  /**
   * This field has the OnModelVisibilityChangedListener type, and onVisibilityChanged calls it
   * with the visible percentages and pixel extents.
   */
  public OnModelVisibilityChangedListener<SearchedUserItemModel, UserCardItem.UserCardHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  /**
   * This field has the OnModelVisibilityStateChangedListener type, and onVisibilityStateChanged
   * calls it with that method's int argument.
   */
  public OnModelVisibilityStateChangedListener<SearchedUserItemModel, UserCardItem.UserCardHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void unbind(UserCardItem.UserCardHolder holder) {
    // The superclass call runs before the unbound listener, so the listener sees the holder only
    // after super.unbind has returned.
    super.unbind(holder);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  /**
   * The parent is unused; each call yields a new UserCardHolder.
   */
  @Override
  protected UserCardItem.UserCardHolder createNewHolder(ViewParent parent) {
    return new UserCardItem.UserCardHolder();
  }

  /**
   * The override returns SearchedUserItemModel so that the id can be chained with the model-typed
   * ...Internal setters.
   */
  @Override
  public SearchedUserItemModel id(long id) {
    super.id(id);
    return this;
  }

  // layout resource id
  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates the card from this resource id unless another layout has been set on the
    // model.
    return 2131493374;
  }

  /**
   * The Author goes to the superclass through setAuthor and is read back by getAuthor() for
   * equals, hashCode and toString.
   */
  public SearchedUserItemModel setUserInternal(Author user) {
    onMutation();
    super.setAuthor(user);
    return this;
  }

  /**
   * add a [Author] value.<br>
   * 
   * @param user <br>
   * @return this {@link SearchedUserItemModelBuilder}
   */
  @Override
  public SearchedUserItemModelBuilder setUser(Author user) {
    setUserInternal(user);
    return this;
  }

  /**
   * pos may be null; equals and hashCode treat null as a value of its own, so two null positions
   * match and a null never equals a number.
   */
  public SearchedUserItemModel setPositionInternal(Integer pos) {
    onMutation();
    super.updatePosition(pos);
    return this;
  }

  /**
   * add a [Integer] value.<br>
   * 
   * @param pos <br>
   * @return this {@link SearchedUserItemModelBuilder}
   */
  @Override
  public SearchedUserItemModelBuilder setPosition(Integer pos) {
    setPositionInternal(pos);
    return this;
  }

  /**
   * There are two query setters with different paths. This one calls onMutation() and then updateQuery with
   * a String.
   */
  public SearchedUserItemModel setQueryTextInternal(String query) {
    onMutation();
    super.updateQuery(query);
    return this;
  }

  /**
   * add a [String] value.<br>
   * 
   * @param query <br>
   * @return this {@link SearchedUserItemModelBuilder}
   */
  @Override
  public SearchedUserItemModelBuilder query(String query) {
    // The text ends up where getQuery() reads it, so it takes part in equals and hashCode.
    setQueryTextInternal(query);
    return this;
  }

  public SearchedUserItemModel setQueryInternal(CharSequence query) {
    // This setter passes the CharSequence straight to id(CharSequence) without calling onMutation() first, unlike the
    // other setters in this class.
    super.id(query);
    return this;
  }

  /**
   * add a [CharSequence] value.<br>
   * 
   * @param query <br>
   * @return this {@link SearchedUserItemModelBuilder}
   */
  @Override
  public SearchedUserItemModelBuilder setQuery(CharSequence query) {
    // Two models given the same CharSequence here get the same id; the query read by getQuery() is
    // not touched by this call.
    setQueryInternal(query);
    return this;
  }

  /**
   * The tab name is compared with equals, so models that differ only in their tab are different
   * and are hashed apart.
   */
  public SearchedUserItemModel setTabNameInternal(String tabName) {
    onMutation();
    super.updateTabName(tabName);
    return this;
  }

  /**
   * add a [String] value.<br>
   * 
   * @param tabName <br>
   * @return this {@link SearchedUserItemModelBuilder}
   */
  @Override
  public SearchedUserItemModelBuilder setTabName(String tabName) {
    setTabNameInternal(tabName);
    return this;
  }

  /**
   * equals and hashCode only check whether a LifecycleOwner is set, so replacing one non-null
   * owner with another changes neither.
   */
  public SearchedUserItemModel setLifecycleOwnerInternal(LifecycleOwner lifecycleOwner) {
    onMutation();
    super.updateLifecycleOwner(lifecycleOwner);
    return this;
  }

  /**
   * add a [LifecycleOwner] value.<br>
   * 
   * @param lifecycleOwner <br>
   * @return this {@link SearchedUserItemModelBuilder}
   */
  @Override
  public SearchedUserItemModelBuilder setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    setLifecycleOwnerInternal(lifecycleOwner);
    return this;
  }

  /**
   * The map is passed to setFollowStates. equals and hashCode only see whether it is null, so
   * changing its entries after addTo leaves the state seen by the bind checks the same.
   */
  public SearchedUserItemModel setExtrasInternal(HashMap<String, Boolean> extras) {
    onMutation();
    super.setFollowStates(extras);
    return this;
  }

  /**
   * add a [HashMap&lt;String, Boolean&gt;] value.<br>
   * 
   * @param extras <br>
   * @return this {@link SearchedUserItemModelBuilder}
   */
  @Override
  public SearchedUserItemModelBuilder setExtras(HashMap<String, Boolean> extras) {
    setExtrasInternal(extras);
    return this;
  }

  /**
   * The model is added first, and addWithDebugValidation then records the baseline that
   * handlePreBind and handlePostBind check.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(final int position, UserCardItem.UserCardHolder holder) {
    // The visibility listener fires before the superclass hook, which is the reverse of the order
    // in unbind().
    if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, position);
    }
    super.onVisibilityStateChanged(position, holder);
  }

  /**
   * The listener gets the measurements before the superclass hook, and both receive the same five
   * arguments.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, UserCardItem.UserCardHolder holder) {
    if (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      onModelVisibilityStateChangedListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
  }

  /**
   * This method only validates before binding; the holder arguments go unused, and position
   * appears in the failure message.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder object, UserCardItem.UserCardHolder model, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs ahead of the check, so if it alters any compared field, the validation
   * just after it fails.
   */
  @Override
  public void handlePostBind(UserCardItem.UserCardHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * author, position, query and tabName are compared by value. The listeners, the LifecycleOwner
   * and the follow-state map only count by whether they are null, so, for example, two models
   * whose maps hold different entries still compare equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof SearchedUserItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SearchedUserItemModel that = (SearchedUserItemModel) o;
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
    if (getAuthor() != null ? !getAuthor().equals(that.getAuthor()) : that.getAuthor() != null) {
      return false;
    }
    if (getPosition() != null ? !getPosition().equals(that.getPosition()) : that.getPosition() != null) {
      return false;
    }
    if (getQuery() != null ? !getQuery().equals(that.getQuery()) : that.getQuery() != null) {
      return false;
    }
    if (getTabName() != null ? !getTabName().equals(that.getTabName()) : that.getTabName() != null) {
      return false;
    }
    if ((getLifecycleOwner() == null) != (that.getLifecycleOwner() == null)) {
      return false;
    }
    if ((getFollowStates() == null) != (that.getFollowStates() == null)) {
      return false;
    }
    return true;
  }

  /**
   * This follows equals: presence-only fields add 1 or 0. For example, with superclass hash h and
   * all ten terms zero, the result is h times 31 ten times (int overflow wraps); setting only the
   * bound listener adds 31 to the ninth power.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getAuthor() != null ? getAuthor().hashCode() : 0);
    result = 31 * result + (getPosition() != null ? getPosition().hashCode() : 0);
    result = 31 * result + (getQuery() != null ? getQuery().hashCode() : 0);
    result = 31 * result + (getTabName() != null ? getTabName().hashCode() : 0);
    result = 31 * result + (getLifecycleOwner() != null ? 1 : 0);
    result = 31 * result + (getFollowStates() != null ? 1 : 0);
    return result;
  }

  /**
   * The user entry shows getAuthor(), the follow-state map is printed under the visibleItems
   * label, and the listener fields are left out before the superclass string.
   */
  @Override
  public String toString() {
    return "SearchedUserItemHolder_{"
        + "user=" + getAuthor()
        + ", pos=" + getPosition()
        + ", query=" + getQuery()
        + ", tabName=" + getTabName()
        + ", lifecycleOwner=" + getLifecycleOwner()
        + ", visibleItems=" + getFollowStates()
        + "}"
        + super.toString();
  }
}
