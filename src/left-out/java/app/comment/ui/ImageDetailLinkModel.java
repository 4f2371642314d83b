/*
 * Epoxy model for one link row: it extends LinkItemModel with a LinkInfo and a click callback.
 * Each content setter calls onMutation before it writes. addTo records the model's hashCode, and
 * handlePreBind and handlePostBind later throw if that hash has moved. The four public listener
 * fields receive bind, unbind and visibility events, and they count in equals and hashCode only by
 * whether they are set.
 */
package app.comment.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.media.LinkInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ImageDetailLinkModel extends LinkItemModel
    implements GeneratedModel<LinkItemModel.LinkHolder>, ImageDetailLinkBuilder {
  /**
   * No builder method sets this field, so it is assigned directly. handlePostBind calls it with
   * the bind position.
   */
  public OnModelBoundListener<ImageDetailLinkModel, LinkItemModel.LinkHolder> boundListener;

  public OnModelUnboundListener<ImageDetailLinkModel, LinkItemModel.LinkHolder> unboundListener;

  public OnModelVisibilityStateChangedListener<ImageDetailLinkModel, LinkItemModel.LinkHolder> visibilityListener;

  public OnModelVisibilityChangedListener<ImageDetailLinkModel, LinkItemModel.LinkHolder> visibilityChangedListener;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ImageDetailLinkModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ImageDetailLinkModel that = (ImageDetailLinkModel) o;
    // Listeners count only as null or non-null, so two models with different non-null listeners
    // still compare equal.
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
    if (getLink() != null ? !getLink().equals(that.getLink()) : that.getLink() != null) {
      return false;
    }
    // A callback that does not override equals compares by identity, so two models holding
    // separate callback objects differ here.
    if (getOnItemClick() != null ? !getOnItemClick().equals(that.getOnItemClick()) : that.getOnItemClick() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: super.hashCode() is 0, only boundListener is set, and there is no link or callback.
    // The result steps through 1, 31, 961 and 29791, then 923521 and 28629151 after the two zero
    // terms.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getLink() != null ? getLink().hashCode() : 0);
    result = 31 * result + (getOnItemClick() != null ? getOnItemClick().hashCode() : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    // Constant handed to Epoxy as this model's default layout.
    return 2131493320;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, LinkItemModel.LinkHolder holder, int position) {
    // Throws if the hashCode no longer matches the one recorded in addTo, which catches changes
    // made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(LinkItemModel.LinkHolder holder, int position) {
    // The listener runs before the check, so a change it makes during bind is caught as well.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(LinkItemModel.LinkHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, LinkItemModel.LinkHolder holder) {
    // The listener sees the new state before the base class handles it. onVisibilityChanged below
    // keeps the same order.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, LinkItemModel.LinkHolder holder) {
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, holder);
  }

  @Override
  public LinkItemModel.LinkHolder createNewHolder() {
    return new LinkItemModel.LinkHolder();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Takes a snapshot of the hashCode that the pre-bind and post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public EpoxyModel id(long id) {
    // Returns the base EpoxyModel type, so a chain that continues after id(long) no longer sees
    // this class's setters.
    setIdLongInternal(id);
    return this;
  }

  @Override
  public ImageDetailLinkModel setId(CharSequence value) {
    setIdInternal(value);
    return this;
  }

  @Override
  public ImageDetailLinkModel onClick(Function0<Unit> value) {
    setOnClickInternal(value);
    return this;
  }

  @Override
  public ImageDetailLinkModel linkInfo(LinkInfo value) {
    setLinkInfoInternal(value);
    return this;
  }

  /**
   * Unlike the content setters below, the id setters do not call onMutation before they delegate
   * to the base id methods.
   */
  public ImageDetailLinkModel setIdLongInternal(long id) {
    super.id(id);
    return this;
  }

  public ImageDetailLinkModel setIdInternal(CharSequence value) {
    super.id(value);
    return this;
  }

  public ImageDetailLinkModel setOnClickInternal(Function0<Unit> onClickValue) {
    // onMutation runs first, so Epoxy can refuse the change before the field is written if the
    // model is already in a controller.
    onMutation();
    super.setOnClick(onClickValue);
    return this;
  }

  public ImageDetailLinkModel setLinkInfoInternal(LinkInfo linkInfoValue) {
    onMutation();
    super.setLink(linkInfoValue);
    return this;
  }

  @Override
  public String toString() {
    // Only the link is printed, and the base toString follows the closing brace.
    return "ImageDetailLinkHolder_{"
        + "linkInfo=" + getLink()
        + "}"
        + super.toString();
  }
}
