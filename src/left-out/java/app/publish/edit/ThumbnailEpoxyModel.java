/*
 * Epoxy list model for one thumbnail in the publish-edit image list: it inflates
 * publish_edit_item_image, uses PublishEditImageAdapter.ImageViewHolder and inherits that class's
 * binding. Callers set the edit model, edit callback, item click listener, animation flag and
 * selected position through builder methods, which delegate to plain setters that call
 * onMutation() before writing. addTo() records a baseline that handlePreBind and handlePostBind
 * check, so a change after adding or during binding is reported. equals and hashCode cover the
 * data and callbacks, but only the presence of the four listeners.
 */
package app.publish.edit;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.publish.edit.PublishEditModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public class ThumbnailEpoxyModel extends PublishEditImageAdapter
    implements GeneratedModel<PublishEditImageAdapter.ImageViewHolder>, ThumbnailModelBuilder {
  /**
   * Optional; invoked from handlePostBind before the during-bind validation.
   */
  public OnModelBoundListener<ThumbnailEpoxyModel, PublishEditImageAdapter.ImageViewHolder> onBindListener_Epoxy;

  /**
   * Optional; invoked from unbind after the superclass has unbound.
   */
  public OnModelUnboundListener<ThumbnailEpoxyModel, PublishEditImageAdapter.ImageViewHolder> onUnboundListener_Epoxy;

  public OnModelVisibilityStateChangedListener<ThumbnailEpoxyModel, PublishEditImageAdapter.ImageViewHolder> onVisibilityStateChangedListener_Epoxy;

  /**
   * Optional; receives visibility sizes before the superclass does.
   */
  public OnModelVisibilityChangedListener<ThumbnailEpoxyModel, PublishEditImageAdapter.ImageViewHolder> onVisibilityChangedListener_Epoxy;

  @Override
  public void handlePostBind(ImageViewHolder dataBindingHolder, int position) {
    OnModelBoundListener<ThumbnailEpoxyModel, PublishEditImageAdapter.ImageViewHolder> listener = onBindListener_Epoxy;
    if (listener != null)  {
      listener.onModelBound(this, dataBindingHolder, position);
    }
    // Validating after the listener means a model change made inside the bound listener is caught
    // too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The position is written through setSelectedPosition, while equals, hashCode and toString read
   * it back through getIndex().
   */
  public ThumbnailEpoxyModel index(int selectedPosition) {
    // The change is reported before writing, so a change made after the model was added to a
    // controller can be flagged.
    onMutation();
    super.setSelectedPosition(selectedPosition);
    return this;
  }

  @Override
  public ThumbnailModelBuilder setIndex(int selectedPosition) {
    index(selectedPosition);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ThumbnailEpoxyModel)) return false;
    // The superclass state must match before the thumbnail fields are compared.
    if (!super.equals(o)) return false;
    ThumbnailEpoxyModel that = (ThumbnailEpoxyModel) o;
    // Listeners are compared only by whether they are set, so two different non-null bound
    // listeners pass this check.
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
    // Data and callbacks are compared with equals, so a callback object without its own equals
    // makes a model rebuilt with a fresh callback differ, and the row rebinds.
    if (publishEditModel != null ? !publishEditModel.equals(that.publishEditModel) : that.publishEditModel != null) {
      return false;
    }
    if (editCallback != null ? !editCallback.equals(that.editCallback) : that.editCallback != null) {
      return false;
    }
    if (isPlayingAnim != that.isPlayingAnim) {
      return false;
    }
    if (itemClickListener != null ? !itemClickListener.equals(that.itemClickListener) : that.itemClickListener != null) {
      return false;
    }
    // Last check, on the selected position. For example, two models identical except for
    // getIndex() 2 versus 3 are unequal.
    return getIndex() == that.getIndex();
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onUnboundListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
    result = 31 * result + (publishEditModel != null ? publishEditModel.hashCode() : 0);
    result = 31 * result + (editCallback != null ? editCallback.hashCode() : 0);
    // The flag adds 1 when true and 0 when false, and the index is added as is. For example,
    // isPlayingAnim true with index 2 feeds 1 and then 2 into successive 31-weighted steps.
    result = 31 * result + (isPlayingAnim ? 1 : 0);
    result = 31 * result + (itemClickListener != null ? itemClickListener.hashCode() : 0);
    result = 31 * result + getIndex();
    return result;
  }

  @Override
  public String toString() {
    // Only publishEditModel, isPlayingAnim and the index are printed; callbacks and listeners are
    // left out.
    return "ThumbnailViewHolder_{"
        + "publishEditModel=" + publishEditModel
        + ", isPlayingAnim=" + isPlayingAnim
        + ", index=" + getIndex()
        + "}"
        + super.toString();
  }

  @Override
  public PublishEditImageAdapter.ImageViewHolder createNewHolder() {
    return new PublishEditImageAdapter.ImageViewHolder();
  }

  @Override
  public ThumbnailModelBuilder isPlayingAnim(boolean isPlayingAnim) {
    // Delegates so the flag is written only through setIsPlayingAnim and its mutation check.
    setIsPlayingAnim(isPlayingAnim);
    return this;
  }

  public ThumbnailEpoxyModel setIsPlayingAnim(boolean isPlayingAnim) {
    onMutation();
    this.isPlayingAnim = isPlayingAnim;
    return this;
  }

  @Override
  public void unbind(ImageViewHolder dataBindingHolder) {
    // Superclass unbinding runs before the listener is told.
    super.unbind(dataBindingHolder);
    OnModelUnboundListener<ThumbnailEpoxyModel, PublishEditImageAdapter.ImageViewHolder> listener = onUnboundListener_Epoxy;
    if (listener != null)  {
      listener.onModelUnbound(this, dataBindingHolder);
    }
  }

  @Override
  public ThumbnailModelBuilder publishEditModel(PublishEditModel publishEditModel) {
    setPublishEditModel(publishEditModel);
    return this;
  }

  @Override
  public ThumbnailModelBuilder editCallback(
      Function2<? super String, ? super Boolean, Unit> editCallback) {
    setEditCallback(editCallback);
    return this;
  }

  @Override
  public ThumbnailModelBuilder itemClickListener(
      Function3<? super View, ? super Integer, ? super String, Unit> itemClickListener) {
    setItemClickListener(itemClickListener);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state as the baseline that both bind-time validations compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, PublishEditImageAdapter.ImageViewHolder object, int position) {
    // Fails with this message if any hashed field changed between addTo and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      ImageViewHolder dataBindingHolder) {
    OnModelVisibilityStateChangedListener<ThumbnailEpoxyModel, PublishEditImageAdapter.ImageViewHolder> listener = onVisibilityStateChangedListener_Epoxy;
    if (listener != null)  {
      // The listener runs before the superclass sees the new state.
      listener.onVisibilityStateChanged(this, dataBindingHolder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, dataBindingHolder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth, int visibleHeight, int visibleWidth,
      ImageViewHolder dataBindingHolder) {
    OnModelVisibilityChangedListener<ThumbnailEpoxyModel, PublishEditImageAdapter.ImageViewHolder> listener = onVisibilityChangedListener_Epoxy;
    if (listener != null)  {
      // Sizes and percentages pass to the listener unchanged, then to the superclass.
      listener.onVisibilityChanged(this, dataBindingHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, dataBindingHolder);
  }

  public ThumbnailEpoxyModel setPublishEditModel(PublishEditModel publishEditModel) {
    // Each of these three setters reports the mutation first, then stores the value directly in
    // the inherited field.
    onMutation();
    this.publishEditModel = publishEditModel;
    return this;
  }

  public ThumbnailEpoxyModel setEditCallback(
      Function2<? super String, ? super Boolean, Unit> editCallback) {
    onMutation();
    this.editCallback = editCallback;
    return this;
  }

  public ThumbnailEpoxyModel setItemClickListener(
      Function3<? super View, ? super Integer, ? super String, Unit> itemClickListener) {
    onMutation();
    this.itemClickListener = itemClickListener;
    return this;
  }

  @Override
  public ThumbnailEpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public ThumbnailEpoxyModel id(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.publish_edit_item_image;
  }
}
