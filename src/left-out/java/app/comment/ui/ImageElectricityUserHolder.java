/*
 * Epoxy list model for an author avatar row, built on AuthorAvatarModel and bound to an
 * AuthorAvatarModel.AuthorAvatarHolder. It stores an author and a click action, and calls
 * onMutation before writing either one. addTo records the model's state, and the pre-bind and
 * post-bind hooks check that it has not changed since. The four listener fields wrap the parent's
 * bind, unbind and visibility callbacks. equals and hashCode compare listener presence, the author
 * and the click action.
 */
package app.comment.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.main.feed.Author;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ImageElectricityUserHolder extends AuthorAvatarModel
    implements GeneratedModel<AuthorAvatarModel.AuthorAvatarHolder>, ImageElectricityUserBuilder {
  /**
   * Called after each bind, before the post-bind check; only its null-ness affects equality.
   */
  public OnModelBoundListener<ImageElectricityUserHolder, AuthorAvatarModel.AuthorAvatarHolder> bindListener_epoxyGeneratedModel;
  /**
   * Called after the parent's unbind has run.
   */
  public OnModelUnboundListener<ImageElectricityUserHolder, AuthorAvatarModel.AuthorAvatarHolder> detachListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<ImageElectricityUserHolder, AuthorAvatarModel.AuthorAvatarHolder> visibilityChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<ImageElectricityUserHolder, AuthorAvatarModel.AuthorAvatarHolder> boundVisibilityListener_epoxyGeneratedModel;

  @Override
  public AuthorAvatarModel.AuthorAvatarHolder createNewHolder() {
    // Each call returns a new holder, so rows never share view references.
    return new AuthorAvatarModel.AuthorAvatarHolder();
  }

  @Override
  public int getDefaultLayout() {
    // Layout resource inflated when no other layout is given.
    return 2131493324;
  }

  @Override
  public ImageElectricityUserHolder id(long id) {
    // Narrows the return type so id chains with setAuthor and setClickAction.
    super.id(id);
    return this;
  }

  @Override
  public ImageElectricityUserHolder id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public ImageElectricityUserHolder setAuthor(Author author) {
    onMutation();
    // The author is stored through the parent's setCurrentAuthor. equals, hashCode and toString
    // read it back with getAuthor.
    super.setCurrentAuthor(author);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // super.addTo registers the model, then its hashCode is recorded as the baseline that the bind
    // hooks compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, AuthorAvatarModel.AuthorAvatarHolder holder, int position) {
    // Throws under debug validation when the state differs from the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final AuthorAvatarModel.AuthorAvatarHolder holder, int position) {
    // The listener runs before the during-bind check, so any change it makes to the model is
    // caught there.
    if (bindListener_epoxyGeneratedModel != null) {
      bindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(final AuthorAvatarModel.AuthorAvatarHolder holder) {
    // The holder is unbound by the parent before the detach listener is told.
    super.unbind(holder);

    if (detachListener_epoxyGeneratedModel != null) {
      detachListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityChanged(float topVal, float leftVal, int width, int height,
      AuthorAvatarModel.AuthorAvatarHolder holder) {
    // The listener sees the new bounds ahead of the parent.
    if (boundVisibilityListener_epoxyGeneratedModel != null) {
      boundVisibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, topVal, leftVal, width, height);
    }

    super.onVisibilityChanged(topVal, leftVal, width, height, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AuthorAvatarModel.AuthorAvatarHolder holder) {
    // The listener sees the new state ahead of the parent.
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
    if (!(o instanceof ImageElectricityUserHolder)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }

    ImageElectricityUserHolder that = (ImageElectricityUserHolder) o;

    // Listeners count only as set or unset, so a new listener instance alone does not make models
    // differ.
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
    // The author is compared null-safely with its own equals.
    if (getAuthor() != null ? !getAuthor().equals(that.getAuthor()) : that.getAuthor() != null) {
      return false;
    }
    // clickAction is read as a field and compared with its own equals.
    if (clickAction != null ? !clickAction.equals(that.clickAction) : that.clickAction != null) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals. Example: a parent hash of 0 with the bind listener set gives
    // 1, then 31 after the unset detach listener.
    int result = super.hashCode();
    result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (detachListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (boundVisibilityListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (getAuthor() != null ? getAuthor().hashCode() : 0);
    result = 31 * result + (clickAction != null ? clickAction.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the author, followed by the parent's string.
    return "ImageElectricityUserHolder_{"
        + "author=" + getAuthor()
        + "}" + super.toString();
  }

  @Override
  public ImageElectricityUserHolder setClickAction(
      Function0<Unit> clickAction) {
    // onMutation runs before the assignment, so a change after the model was added is reported.
    onMutation();
    this.clickAction = clickAction;
    return this;
  }
}
