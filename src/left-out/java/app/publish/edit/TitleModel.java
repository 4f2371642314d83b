/*
 * Epoxy list model for the title row of the publish-edit screen: it inflates
 * publish_edit_item_title, uses PublishHashTagHolder and inherits PublishHashTagModel's binding.
 * Builder methods set the title, hashtag, location, work type, creation id and three change
 * callbacks. Each of these calls onMutation() before writing, some through inherited setters and
 * some straight to fields. addTo() records a baseline that handlePreBind and handlePostBind
 * compare against, so a change after adding or during binding is reported. Equality and hash cover
 * the data and callbacks, but only the presence of the four listeners.
 */
package app.publish.edit;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.hashtag.HashTag;
import com.zensarel.hlg.model.poi.LocationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TitleModel extends PublishHashTagModel implements GeneratedModel<PublishHashTagModel.PublishHashTagHolder>,TitleModelBuilder {
  /**
   * Optional; invoked from handlePostBind ahead of the during-bind validation.
   */
  public OnModelBoundListener<TitleModel, PublishHashTagHolder> onBindListener_Epoxy;

  /**
   * Optional; invoked from unbind once the superclass has unbound.
   */
  public OnModelUnboundListener<TitleModel, PublishHashTagHolder> onUnboundListener_Epoxy;

  /**
   * Optional; told of a visibility state change before the superclass is.
   */
  public OnModelVisibilityStateChangedListener<TitleModel, PublishHashTagHolder> onVisibilityStateChangedListener_Epoxy;

  public OnModelVisibilityChangedListener<TitleModel, PublishHashTagHolder> onVisibilityChangedListener_Epoxy;

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TitleModel)) return false;
    // The superclass state must match before the title-row fields are compared.
    if (!super.equals(o)) return false;
    TitleModel that = (TitleModel) o;
    // Listeners count only as set or unset, so replacing one non-null listener with another leaves
    // models equal.
    if ((onBindListener_Epoxy == null) != (that.onBindListener_Epoxy == null)) {
      return false;
    }
    if ((onUnboundListener_Epoxy == null) != (that.onUnboundListener_Epoxy == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener_Epoxy == null) != (that.onVisibilityStateChangedListener_Epoxy == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_Epoxy == null) != (that.onVisibilityChangedListener_Epoxy == null)) {
      return false;
    }
    // Hashtag, location, title and work type are read through getters, while callbacks and
    // creationId are read as fields; all must match for the row to count as unchanged.
    if (getHashTag() != null ? !getHashTag().equals(that.getHashTag()) : that.getHashTag() != null) {
      return false;
    }
    // Callbacks use their own equals, so a fresh lambda without one makes each rebuilt model
    // differ and the row rebind.
    if (onHashTagChanged != null ? !onHashTagChanged.equals(that.onHashTagChanged) : that.onHashTagChanged != null) {
      return false;
    }
    if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
      return false;
    }
    if (onTitleChanged != null ? !onTitleChanged.equals(that.onTitleChanged) : that.onTitleChanged != null) {
      return false;
    }
    if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
      return false;
    }
    if (creationId != null ? !creationId.equals(that.creationId) : that.creationId != null) {
      return false;
    }
    // Work type is a primitive int compared by value, so for example 1 versus 2 makes the models
    // differ.
    if (getWorkType() != that.getWorkType()) {
      return false;
    }
    if (onLocationChanged != null ? !onLocationChanged.equals(that.onLocationChanged) : that.onLocationChanged != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hash steps follow the same fields and order as equals, so equal models hash alike; workType
    // is added as its raw int.
    int result = super.hashCode();
    result = 31 * result + (onBindListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (getHashTag() != null ? getHashTag().hashCode() : 0);
    result = 31 * result + (onHashTagChanged != null ? onHashTagChanged.hashCode() : 0);
    result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
    result = 31 * result + (onTitleChanged != null ? onTitleChanged.hashCode() : 0);
    result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
    result = 31 * result + (creationId != null ? creationId.hashCode() : 0);
    result = 31 * result + getWorkType();
    result = 31 * result + (onLocationChanged != null ? onLocationChanged.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only data values are printed; callbacks and listeners are left out.
    return "TitleViewHolder_{"
        + "hashTag=" + getHashTag()
        + ", location=" + getLocation()
        + ", title=" + getTitle()
        + ", creationId=" + creationId
        + ", workType=" + getWorkType()
        + "}"
        + super.toString();
  }

  @Override
  public TitleModel title(String title) {
    // The change is reported before the inherited setter updates the title, so a change made after
    // the model was added to a controller can be flagged.
    onMutation();
    super.setTitle(title);
    return this;
  }

  @Override
  public TitleModel creationId(String creationId) {
    onMutation();
    // Written straight to the inherited field rather than through a setter, but the mutation is
    // still reported first.
    this.creationId = creationId;
    return this;
  }

  @Override
  public TitleModel workType(int workType) {
    onMutation();
    // Goes through the inherited setter after the mutation check, like title and hashTag.
    super.setWorkType(workType);
    return this;
  }

  @Override
  public TitleModel onLocationChanged(
      Function1<? super LocationItem, Unit> onLocationChanged) {
    onMutation();
    this.onLocationChanged = onLocationChanged;
    return this;
  }

  @Override
  public TitleModel onHashTagChanged(
      Function1<? super HashTag, Unit> onHashTagChanged) {
    onMutation();
    this.onHashTagChanged = onHashTagChanged;
    return this;
  }

  @Override
  public TitleModel onTitleChanged(
      Function1<? super String, Unit> onTitleChanged) {
    onMutation();
    this.onTitleChanged = onTitleChanged;
    return this;
  }

  @Override
  public PublishHashTagHolder createNewHolder() {
    return new PublishHashTagHolder();
  }

  @Override
  public TitleModel hashTag(HashTag hashTag) {
    onMutation();
    // The hashtag and the location both pass through inherited setters after the mutation check.
    super.setHashTag(hashTag);
    return this;
  }

  @Override
  public TitleModel location(LocationItem location) {
    onMutation();
    super.setLocation(location);
    return this;
  }

  @Override
  public TitleModelBuilder titleText(CharSequence title) {
    // Converts the CharSequence to a String before delegating, so a styled text and a String with
    // the same characters reach title() as equal Strings; null passes through as null.
    title(title != null ? title.toString() : null);
    return this;
  }

  @Override
  public TitleModel id(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public void unbind(PublishHashTagHolder dataBindingHolder) {
    // Superclass unbinding runs before the listener is told.
    super.unbind(dataBindingHolder);
    OnModelUnboundListener<TitleModel, PublishHashTagHolder> listener = onUnboundListener_Epoxy;
    if (listener != null)  {
      listener.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the current state as the baseline for validateStateHasNotChangedSinceAdded.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PublishHashTagHolder object, int position) {
    // Fails with this message if the title, callbacks or any other hashed field changed after
    // addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(PublishHashTagHolder dataBindingHolder,
      int position) {
    OnModelBoundListener<TitleModel, PublishHashTagHolder> listener = onBindListener_Epoxy;
    if (listener != null)  {
      listener.onModelBound(this, dataBindingHolder, position);
    }
    // Validating after the listener means a change made inside the bound listener is caught as
    // well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      PublishHashTagHolder dataBindingHolder) {
    OnModelVisibilityStateChangedListener<TitleModel, PublishHashTagHolder> listener = onVisibilityStateChangedListener_Epoxy;
    if (listener != null)  {
      // The listener sees the state change before the superclass handles it.
      listener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      PublishHashTagHolder dataBindingHolder) {
    OnModelVisibilityChangedListener<TitleModel, PublishHashTagHolder> listener = onVisibilityChangedListener_Epoxy;
    if (listener != null)  {
      // The visibility listener runs before the superclass, with the same sizes passed through
      // unchanged.
      listener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  @Override
  public TitleModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.publish_edit_item_title;
  }
}
