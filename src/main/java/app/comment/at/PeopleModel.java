/*
 * Epoxy model that shows an Author through AuthorItemModel and holds a callback that takes an
 * Author. The PeopleBuilder setters return the builder type. setAuthor stores its value through
 * setPeople and is read back with getAuthor, and setOnAuthorClick stores its value through
 * setOnItemClick. addTo records the hashCode, and both bind hooks throw if it changed after the
 * model was added. The four public listeners receive lifecycle events and count in equals and
 * hashCode only by being set.
 */
package app.comment.at;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.main.feed.Author;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PeopleModel extends AuthorItemModel
    implements GeneratedModel<AuthorItemModel.AuthorHolder>, PeopleBuilder {
  /**
   * No builder method sets this field, so it is assigned directly. handlePostBind calls it after
   * binding.
   */
  public OnModelBoundListener<PeopleModel, AuthorItemModel.AuthorHolder> boundListener;

  public OnModelUnboundListener<PeopleModel, AuthorItemModel.AuthorHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<PeopleModel, AuthorItemModel.AuthorHolder> visibilityListener;

  public OnModelVisibilityChangedListener<PeopleModel, AuthorItemModel.AuthorHolder> visibilityChangedListener;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PeopleModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    PeopleModel that = (PeopleModel) o;
    // Listeners are compared only by nullness, so two models with different non-null listeners
    // remain equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unboundListener == null) != (that.unboundListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    // The author is compared with Author's equals, so equality depends on how that class defines
    // it.
    if (getAuthor() != null ? !getAuthor().equals(that.getAuthor()) : that.getAuthor() != null) {
      return false;
    }
    // The click callback is compared with its own equals. A callback without an override matches
    // only itself, so separately created callbacks make models differ.
    if (getOnItemClick() != null ? !getOnItemClick().equals(that.getOnItemClick()) : that.getOnItemClick() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: the super hash is 0, only unboundListener is set, and there is no author or
    // callback. The result goes 0, 1, 31, 961, then 29791 and 923521 after the two zero terms.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getAuthor() != null ? getAuthor().hashCode() : 0);
    result = 31 * result + (getOnItemClick() != null ? getOnItemClick().hashCode() : 0);
    return result;
  }

  @Override
  protected int getDefaultLayout() {
    // Constant that Epoxy takes as this model's default layout.
    return 2131493316;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, AuthorItemModel.AuthorHolder holder, int position) {
    // Throws if the hashCode differs from the value recorded in addTo, which catches changes
    // between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(AuthorItemModel.AuthorHolder holder, int position) {
    // The listener runs before validation, so a change it makes during bind is detected too.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(AuthorItemModel.AuthorHolder holder) {
    // The unbound listener is called once the base unbind has run.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, AuthorItemModel.AuthorHolder holder) {
    // Both visibility hooks notify their listener before the base class handles the event.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, AuthorItemModel.AuthorHolder holder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, holder);
  }

  @Override
  protected AuthorItemModel.AuthorHolder createNewHolder(ViewParent parent) {
    // The parent argument is not used, and each call returns a new AuthorHolder.
    return new AuthorItemModel.AuthorHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the hashCode that the pre-bind and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public EpoxyModel id(long id) {
    // id(long) returns EpoxyModel, while the PeopleBuilder setters return PeopleBuilder. In
    // neither case can a chain reach this class's own methods without a cast.
    setIdLongInternal(id);
    return this;
  }

  @Override
  public PeopleBuilder setId(CharSequence value) {
    setIdInternal(value);
    return this;
  }

  @Override
  public PeopleBuilder setAuthor(Author value) {
    setAuthorInternal(value);
    return this;
  }

  @Override
  public PeopleBuilder setOnAuthorClick(Function1<? super Author, Unit> value) {
    setOnAuthorClickInternal(value);
    return this;
  }

  /**
   * The id setters skip onMutation and delegate to the base id methods.
   */
  public PeopleModel setIdLongInternal(long id) {
    super.id(id);
    return this;
  }

  public PeopleModel setIdInternal(CharSequence value) {
    super.id(value);
    return this;
  }

  public PeopleModel setAuthorInternal(Author authorValue) {
    // onMutation precedes the write, so a model already added to a controller is refused before
    // the author changes.
    onMutation();
    super.setPeople(authorValue);
    return this;
  }

  public PeopleModel setOnAuthorClickInternal(Function1<? super Author, Unit> onAuthorClickValue) {
    onMutation();
    // The builder's author-click name maps to the base class's item-click slot.
    super.setOnItemClick(onAuthorClickValue);
    return this;
  }

  @Override
  public String toString() {
    // Only the author is printed, and the base toString follows the closing brace.
    return "PeopleViewHolder_{"
        + "people=" + getAuthor()
        + "}"
        + super.toString();
  }
}
