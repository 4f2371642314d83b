/*
 * Epoxy model for the author ranking row, shown with the item_user_ranking layout and built on
 * AuthorRankingModel. The UserRankingModelBuilder setters write the superclass fields
 * authorRanking, changeCoverCallback and lifeCycleOwner directly, each after onMutation().
 * setNumbers only feeds the model id. equals and hashCode compare those three fields plus whether
 * each listener is set. addTo records that state, so handlePreBind and handlePostBind can detect a
 * change made after adding or during bind.
 */
package app.discovery;

import android.view.ViewParent;
import androidx.lifecycle.LifecycleOwner;

import com.zensarel.hlg.R;
import com.zensarel.hlg.model.discovery.AuthorRanking;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public class UserRankingHolderModel 
    extends AuthorRankingModel
 implements GeneratedModel<AuthorRankingModel.AuthorRankingHolder>, UserRankingModelBuilder {

  /**
   * Public hooks; equals and hashCode see only whether each is non-null.
   */
  public OnModelBoundListener<UserRankingHolderModel, AuthorRankingModel.AuthorRankingHolder> bindListener;
  public OnModelUnboundListener<UserRankingHolderModel, AuthorRankingModel.AuthorRankingHolder> unbindListener;
  public OnModelVisibilityStateChangedListener<UserRankingHolderModel, AuthorRankingModel.AuthorRankingHolder> attachListener;
  public OnModelVisibilityChangedListener<UserRankingHolderModel, AuthorRankingModel.AuthorRankingHolder> visibilityListener;

  /**
   * The callback takes a String, an AuthorRanking and a function that consumes a String. This
   * model only stores it in changeCoverCallback.
   */
  @Override
  public UserRankingModelBuilder setOnItemClick(
      Function3<? super String, ? super AuthorRanking, ? super Function1<? super String, Unit>, Unit> onItemClick) {
    // setOnItemClick2 calls onMutation() before storing the callback.
    this.setOnItemClick2(onItemClick);
    return this;
  }


  @Override
  public UserRankingModelBuilder setAuthorRankings(List<AuthorRanking> authorRanking) {
    // The list is stored by reference, not copied. Adding to it after addTo changes List.hashCode
    // and so this model's hashCode, which the bind-time checks then report.
    this.setAuthorRankings2(authorRanking);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof UserRankingHolderModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    UserRankingHolderModel that = (UserRankingHolderModel) o;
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
    // This uses List.equals, so two different lists with equal elements in the same order count as
    // equal.
    if (authorRanking != null ? !authorRanking.equals(that.authorRanking) : that.authorRanking != null) {
      return false;
    }
    // The callback is compared with equals. A function object that does not override equals
    // matches only itself, so passing a new instance on each build makes the models differ and
    // forces a rebind.
    if (changeCoverCallback != null ? !changeCoverCallback.equals(that.changeCoverCallback) : that.changeCoverCallback != null) {
      return false;
    }
    if (lifeCycleOwner != null ? !lifeCycleOwner.equals(that.lifeCycleOwner) : that.lifeCycleOwner != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (attachListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (authorRanking != null ? authorRanking.hashCode() : 0);
    result = 31 * result + (changeCoverCallback != null ? changeCoverCallback.hashCode() : 0);
    result = 31 * result + (lifeCycleOwner != null ? lifeCycleOwner.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // changeCoverCallback is left out of the text; only the list and the lifecycle owner are
    // printed.
    return "UserRankingViewHolder_{"
        + "authorRanking=" + authorRanking
        + ", lifeCycleOwner=" + lifeCycleOwner
        + "}"
        + super.toString();
  }

  // Layout resource of this model.
  @Override
  protected int getDefaultLayout() {
    return R.layout.item_user_ranking;
  }

  // Creates a fresh holder for this model.
  @Override
  protected AuthorRankingHolder createNewHolder(ViewParent parent) {
    return new AuthorRankingHolder();
  }

  // Sets the model id.
  @Override
  public EpoxyModel id(long id) {
    this.setItemId(id);
    return this;
  }

  @Override
  public UserRankingModelBuilder setLifecycleOwner(LifecycleOwner lifeCycle) {
    this.setLifecycleOwner2(lifeCycle);
    return this;
  }

  @Override
  public UserRankingModelBuilder setNumbers(Number[] numbers) {
    // The numbers are not stored; they only produce the model id.
    this.setNumbers2(numbers);
    return this;
  }

  public UserRankingHolderModel setAuthorRankings2(List<AuthorRanking> authorRanking) {
    // onMutation() comes before the assignment in each of these three setters.
    onMutation();
    this.authorRanking = authorRanking;
    return this;
  }

  public UserRankingHolderModel setOnItemClick2(
      Function3<? super String, ? super AuthorRanking, ? super Function1<? super String, Unit>, Unit> onItemClick) {
    onMutation();
    this.changeCoverCallback = onItemClick;
    return this;
  }

  public UserRankingHolderModel setLifecycleOwner2(LifecycleOwner lifeCycle) {
    onMutation();
    this.lifeCycleOwner = lifeCycle;
    return this;
  }

  // Adds the model to the controller and validates it.
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // addWithDebugValidation saves the state that handlePreBind and handlePostBind compare with.
    addWithDebugValidation(controller);
  }

  // Before binding: the model must not have changed since it was added.
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, AuthorRankingHolder object, int position) {
    // Catches a change that no setter flags, such as editing the authorRanking list in place after
    // addTo, because the change alters hashCode.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  // After binding: notifies the bind listener and checks the model was not changed during binding.
  @Override
  public void handlePostBind(AuthorRankingHolder holder, int position) {
    if (bindListener != null) {
      // The listener runs first, so the check that follows also covers changes it makes.
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AuthorRankingHolder holder) {
    // A local copy makes sure the reference that was checked is the one called.
    OnModelVisibilityStateChangedListener<UserRankingHolderModel, AuthorRankingHolder> listener = attachListener;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, AuthorRankingHolder holder) {
    OnModelVisibilityChangedListener<UserRankingHolderModel, AuthorRankingHolder> listener = visibilityListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  // Unbind: notifies the unbind listener after the holder was released.
  @Override
  public void unbind(AuthorRankingHolder object) {
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  public UserRankingHolderModel setItemId(long id) {
    // setItemId and setNumbers2 do not call onMutation(), unlike the setters above.
    super.id(id);
    return this;
  }

  /**
   * super.id(Number...) combines all the numbers into one id, so the same numbers in the same
   * order always give the same id.
   */
  public UserRankingHolderModel setNumbers2(Number... numbers) {
    super.id(numbers);
    return this;
  }
}
