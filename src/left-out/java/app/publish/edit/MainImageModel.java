/*
 * Epoxy model for an image item in the publish editor, built on EditImageItemModel. The
 * ThumbnailModelBuilder2 setters forward to apply methods, and each apply method calls onMutation
 * and changes one field. Once configured, the model is added to an EpoxyController, where addTo
 * records its hash; the pre- and post-bind hooks compare against that hash to catch later changes.
 * Bind, unbind and visibility events go to optional listeners. equals and hashCode over every
 * configured field decide when Epoxy must rebind the item.
 */
package app.publish.edit;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.publish.edit.PublishEditModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class MainImageModel extends EditImageItemModel
    implements GeneratedModel<EditImageItemModel.Holder>, ThumbnailModelBuilder2  {
  /**
   * Compared in equals and hashCode only by whether they are set, so replacing a non-null listener
   * with another is not a change.
   */
  public OnModelBoundListener<MainImageModel, EditImageItemModel.Holder> modelBoundListener;
  public OnModelUnboundListener<MainImageModel, EditImageItemModel.Holder> modelUnboundListener;
  public OnModelVisibilityStateChangedListener<MainImageModel, EditImageItemModel.Holder> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<MainImageModel, EditImageItemModel.Holder> visibilityChangedListener;

  public MainImageModel applyScrollSelected(boolean scrollSelected) {
    // onMutation comes before the write so Epoxy can reject changes to a model already added to a
    // controller.
    onMutation();
    this.scrollSelected = scrollSelected;
    return this;
  }

  /**
   * creationId may be null; equals and hashCode treat null as a value of its own.
   */
  public MainImageModel applyCreationId(String creationId) {
    onMutation();
    this.creationId = creationId;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the super call to record the hash that handlePreBind and handlePostBind check.
    addWithDebugValidation(controller);
  }

  @Override
  public ThumbnailModelBuilder2 setPlayingAnim(boolean scrollSelected) {
    applyScrollSelected(scrollSelected);
    return this;
  }

  @Override
  public ThumbnailModelBuilder2 setCreationId(String creationId) {
    applyCreationId(creationId);
    return this;
  }

  @Override
  public int getDefaultLayout() {
    return 2131493360;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, EditImageItemModel.Holder object, int position) {
    // Fails with this message when the hash no longer matches the one recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
        position);
  }

  @Override
  public void handlePostBind(EditImageItemModel.Holder object, int position) {
    // The bound listener runs before the post-bind validation, so a listener that changes the
    // model is detected.
    OnModelBoundListener<MainImageModel, EditImageItemModel.Holder> listener = modelBoundListener;
    if (listener != null) {
      listener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(EditImageItemModel.Holder object) {
    // The superclass unbind runs first, then the unbound listener, if any.
    super.unbind(object);
    OnModelUnboundListener<MainImageModel, EditImageItemModel.Holder> listener = modelUnboundListener;

    if (listener != null) {
      listener.onModelUnbound(this, object);
    }
  }

  @Override
  public Holder createNewHolder() {
    return new Holder();
  }

  /**
   * applyOnTextChanged writes reduceListener, while applyOnTextRemoved below writes
   * textChangedListener. Code that reads these fields must go by the field, not the method name.
   */
  public MainImageModel applyOnTextChanged(
      Function1<? super String, Unit> onTextChanged) {
    onMutation();
    this.reduceListener = onTextChanged;
    return this;
  }

  public MainImageModel applyOnTextRemoved(
      Function1<? super String, Unit> onTextRemoved) {
    onMutation();
    this.textChangedListener = onTextRemoved;
    return this;
  }

  @Override
  public MainImageModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MainImageModel id(CharSequence text) {
    super.id(text);
    return this;
  }

  public MainImageModel applyPublishEditModel(PublishEditModel publishEditModel) {
    onMutation();
    this.publishEditModel = publishEditModel;
    return this;
  }

  public MainImageModel applyOnPublishEditChanged(
      Function2<? super String, ? super Boolean, Unit> onPublishEditChanged) {
    onMutation();
    this.insertTextListener = onPublishEditChanged;
    return this;
  }

  public MainImageModel applyShowInsertTextGuide(boolean showInsertTextGuide) {
    // Unlike the direct field writes, this value and the area and width values go through
    // superclass setters, and equals reads them back through getters.
    onMutation();
    super.setShowInsertTextGuide(showInsertTextGuide);
    return this;
  }

  @Override
  public ThumbnailModelBuilder2 setEnabled(boolean enabled) {
    applyShowInsertTextArea(enabled);
    return this;
  }

  public MainImageModel applyShowInsertTextArea(boolean showInsertTextArea) {
    onMutation();
    super.setShowInsertTextArea(showInsertTextArea);
    return this;
  }

  public MainImageModel applyIsReduce(boolean isReduce) {
    onMutation();
    this.reduce = isReduce;
    return this;
  }

  public MainImageModel applyMainListNormalWidth(int mainListNormalWidth) {
    onMutation();
    super.setMainListNormalWidth(mainListNormalWidth);
    return this;
  }

  @Override
  public ThumbnailModelBuilder2 setPublishEditModel(
      PublishEditModel publishEditModel) {
    applyPublishEditModel(publishEditModel);
    return this;
  }

  @Override
  public ThumbnailModelBuilder2 setOnPublishEditChanged(
      Function2<? super String, ? super Boolean, Unit> onPublishEditChanged) {
    applyOnPublishEditChanged(onPublishEditChanged);
    return this;
  }

  @Override
  public ThumbnailModelBuilder2 setSelected(boolean showInsertTextGuide) {
    applyShowInsertTextGuide(showInsertTextGuide);
    return this;
  }

  @Override
  public ThumbnailModelBuilder2 setText(CharSequence text) {
    // The text becomes the model id rather than stored content, so equal text yields equal ids.
    id(text);
    return this;
  }

  @Override
  public ThumbnailModelBuilder2 setIndex(int mainListNormalWidth) {
    applyMainListNormalWidth(mainListNormalWidth);
    return this;
  }

  @Override
  public ThumbnailModelBuilder2 setOnTextChanged(
      Function1<? super String, Unit> onTextRemoved) {
    // setOnTextChanged ends in textChangedListener through applyOnTextRemoved.
    applyOnTextRemoved(onTextRemoved);
    return this;
  }

  @Override
  public ThumbnailModelBuilder2 setOnTextClicked(
      Function1<? super String, Unit> onTextChanged) {
    // setOnTextClicked ends in reduceListener through applyOnTextChanged.
    applyOnTextChanged(onTextChanged);
    return this;
  }

  @Override
  public ThumbnailModelBuilder2 setVisible(boolean isReduce) {
    // setVisible only writes the reduce flag through applyIsReduce.
    applyIsReduce(isReduce);
    return this;
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, EditImageItemModel.Holder holder) {
    OnModelVisibilityStateChangedListener<MainImageModel, EditImageItemModel.Holder> listener = visibilityStateChangedListener;
    if (listener != null) {
      // The listener is notified before the superclass handles the new state.
      listener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int heightVisible, int widthVisible,
      EditImageItemModel.Holder holder) {
    OnModelVisibilityChangedListener<MainImageModel, EditImageItemModel.Holder> listener = visibilityChangedListener;
    if (listener != null) {
      listener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, heightVisible, widthVisible, holder);
  }

  /**
   * Checks the superclass state, the presence of the four listeners, then publishEditModel and the
   * three Kotlin callbacks by equals. After those come the guide, area, reduce, width and
   * scrollSelected values, and last creationId; the first mismatch returns false.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof MainImageModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MainImageModel that = (MainImageModel) o;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) {
      return false;
    }
    if ((modelUnboundListener == null) != (that.modelUnboundListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if (publishEditModel != null ? !publishEditModel.equals(that.publishEditModel) : that.publishEditModel != null) {
      return false;
    }
    if (textChangedListener != null ? !textChangedListener.equals(that.textChangedListener) : that.textChangedListener != null) {
      return false;
    }
    if (insertTextListener != null ? !insertTextListener.equals(that.insertTextListener) : that.insertTextListener != null) {
      return false;
    }
    if (reduceListener != null ? !reduceListener.equals(that.reduceListener) : that.reduceListener != null) {
      return false;
    }
    if (getShowInsertTextGuide() != that.getShowInsertTextGuide()) {
      return false;
    }
    if (getShowInsertTextArea() != that.getShowInsertTextArea()) {
      return false;
    }
    if (reduce != that.reduce) {
      return false;
    }
    if (getMainListNormalWidth() != that.getMainListNormalWidth()) {
      return false;
    }
    if (scrollSelected != that.scrollSelected) {
      return false;
    }
    return creationId != null ? creationId.equals(that.creationId) : that.creationId == null;
  }

  @Override
  public int hashCode() {
    // Uses the same fields in the same order as equals, each step multiplying by 31. For example,
    // widths 360 and 361 with all else equal differ by 1 after the width step, by 31 after
    // scrollSelected, and by 961 after creationId. Overflow wraps silently.
    int _result = super.hashCode();
    _result = 31 * _result + (modelBoundListener != null ? 1 : 0);
    _result = 31 * _result + (modelUnboundListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityStateChangedListener != null ? 1 : 0);
    _result = 31 * _result + (visibilityChangedListener != null ? 1 : 0);
    _result = 31 * _result + (publishEditModel != null ? publishEditModel.hashCode() : 0);
    _result = 31 * _result + (textChangedListener != null ? textChangedListener.hashCode() : 0);
    _result = 31 * _result + (insertTextListener != null ? insertTextListener.hashCode() : 0);
    _result = 31 * _result + (reduceListener != null ? reduceListener.hashCode() : 0);
    _result = 31 * _result + (getShowInsertTextGuide() ? 1 : 0);
    _result = 31 * _result + (getShowInsertTextArea() ? 1 : 0);
    _result = 31 * _result + (reduce ? 1 : 0);
    _result = 31 * _result + getMainListNormalWidth();
    _result = 31 * _result + (scrollSelected ? 1 : 0);
    _result = 31 * _result + (creationId != null ? creationId.hashCode() : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the flag, width and id values, but no callbacks, ahead of the superclass text.
    return "MainImageViewHolder_{"
        + "publishEditModel=" + publishEditModel
        + ", showInsertTextGuide=" + getShowInsertTextGuide()
        + ", showInsertTextArea=" + getShowInsertTextArea()
        + ", isReduce=" + reduce
        + ", mainListNormalWidth=" + getMainListNormalWidth()
        + ", scrollSelected=" + scrollSelected
        + ", creationId=" + creationId
        + "}"
        + super.toString();
  }
}
