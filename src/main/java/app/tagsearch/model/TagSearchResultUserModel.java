/*
 * An Epoxy model for a tag-search result row that extends TagStickerItem and holds a sticker and a
 * click callback. Builder-style setters call onMutation() before storing values, and handlePreBind
 * and handlePostBind check that the model has not changed since it was added to an
 * EpoxyController. Optional bind, unbind and visibility listeners are called around the superclass
 * calls. equals and hashCode compare the sticker and the click listener by value, but compare the
 * four listener fields only by whether each one is set.
 */
package app.tagsearch.model;

import android.view.ViewParent;
import com.zensarel.hlg.model.tagsearch.TagSticker;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

/**
 * The setters return this concrete type so calls can be chained, narrowing the
 * TagStickerModelBuilder return types.
 */
public class TagSearchResultUserModel extends TagStickerItem implements GeneratedModel<TagStickerItem.TagStickerHolder>, TagStickerModelBuilder {
  /**
   * The four listener fields start out null and are each invoked only when set, and nothing in
   * this class assigns them.
   */
  public OnModelBoundListener<TagSearchResultUserModel, TagStickerHolder> onBindListener;

  public OnModelUnboundListener<TagSearchResultUserModel, TagStickerHolder> onUnbindListener;

  public OnModelVisibilityStateChangedListener<TagSearchResultUserModel, TagStickerHolder> onVisibilityStateChangedListener;

  public OnModelVisibilityChangedListener<TagSearchResultUserModel, TagStickerHolder> onVisibilityChangedListener;

  @Override
  protected int getDefaultLayout() {
    return 2131493384;
  }

  @Override
  public TagSearchResultUserModel setOnStickerClick(kotlin.jvm.functions.Function1<? super TagSticker, kotlin.Unit> listener) {
    this.setOnStickerClickInternal(listener);
    return this;
  }

  @Override
  public TagSearchResultUserModel setSticker(TagSticker sticker) {
    this.setStickerInternal(sticker);
    return this;
  }

  /**
   * Listeners count only as present or absent, so two models with different bind listeners still
   * compare equal, while the sticker and the click listener use their own equals.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TagSearchResultUserModel)) return false;
    if (!super.equals(o)) return false;
    TagSearchResultUserModel that = (TagSearchResultUserModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if (getTagSticker() != null ? !getTagSticker().equals(that.getTagSticker()) : that.getTagSticker() != null) {
      return false;
    }
    if (getClickListener() != null ? !getClickListener().equals(that.getClickListener()) : that.getClickListener() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if it is set and 0 if not, so models that are equal
    // produce equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (getTagSticker() != null ? getTagSticker().hashCode() : 0);
    result = 31 * result + (getClickListener() != null ? getClickListener().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // The label is fixed text, and only the sticker is printed before the superclass string.
    return "TagSearchResultUserHolder_{" +
        "user=" + getTagSticker() +
        "}" + super.toString();
  }

  @Override
  public void unbind(TagStickerHolder holder) {
    // The superclass unbinds first, so the unbind listener receives a holder that is already
    // unbound.
    super.unbind(holder);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  protected TagStickerHolder createNewHolder(ViewParent parent) {
    // The parent is not used, and each call returns a fresh holder.
    return new TagStickerHolder();
  }

  @Override
  public TagSearchResultUserModel id(long id) {
    setId(id);
    return this;
  }

  @Override
  public TagSearchResultUserModel setKeyword(CharSequence keyword) {
    this.setKeywordInternal(keyword);
    return this;
  }

  public TagSearchResultUserModel setStickerInternal(TagSticker tagSticker) {
    // onMutation() runs before the sticker is stored, and setOnStickerClickInternal follows the same order.
    this.onMutation();
    super.setTagSticker(tagSticker);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass registers the model first, and addWithDebugValidation then enables the later
    // checks for changes made since the model was added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, TagStickerHolder holder, int position) {
    // Runs before binding, so a change made between addTo and bind is reported here along with its
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(TagStickerHolder holder, int position) {
    // The bind listener runs before the check, so a listener that changes the model is caught by
    // the validation that follows.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, TagStickerHolder holder) {
    // The listener sees the change before the superclass handles it, and onVisibilityChanged keeps
    // the same order.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, TagStickerHolder holder) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
  }

  public TagSearchResultUserModel setOnStickerClickInternal(kotlin.jvm.functions.Function1<? super TagSticker, kotlin.Unit> listener) {
    this.onMutation();
    super.setClickListener(listener);
    return this;
  }

  public TagSearchResultUserModel setId(long id) {
    // This must call super: calling id(long) on this would re-enter the override above and recurse
    // until the stack overflows.
    super.id(id);
    return this;
  }

  public TagSearchResultUserModel setKeywordInternal(CharSequence keyword) {
    super.id(keyword);
    return this;
  }
}
