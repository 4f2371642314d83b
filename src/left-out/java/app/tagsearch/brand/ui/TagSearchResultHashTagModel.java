/*
 * Wraps a sticker item for an Epoxy controller on top of TagStickerModel. Builder-style setters
 * store a TagSticker and its click callback on the parent, and the keyword becomes the item's id.
 * Epoxy then calls addTo, handlePreBind, handlePostBind, the visibility hooks and unbind, and each
 * hook forwards to an optional listener kept in a public field. equals and hashCode cover the
 * sticker, the click callback and whether each listener is set, and the bind-time checks use them
 * to notice a model that changed after it was added.
 */
package app.tagsearch.brand.ui;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.tagsearch.TagSticker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TagSearchResultHashTagModel extends TagStickerModel implements GeneratedModel<TagStickerModel.Holder>, TagSearchHashTagItemBuilder {
    /**
     * Listeners are public fields with no setters here, and any of them may stay null. Every hook
     * checks for null before calling one, and equals and hashCode look only at whether each is
     * set.
     */
    public OnModelBoundListener<TagSearchResultHashTagModel, TagStickerModel.Holder> onBoundListener;
    public OnModelUnboundListener<TagSearchResultHashTagModel, TagStickerModel.Holder> onUnboundListener;
    /**
     * This field holds the visibility-state listener and is read by onVisibilityStateChanged. The
     * field below holds the sizes listener and is read by onVisibilityChanged.
     */
    public OnModelVisibilityStateChangedListener<TagSearchResultHashTagModel, TagStickerModel.Holder> visibilityChangedListener;
    public OnModelVisibilityChangedListener<TagSearchResultHashTagModel, TagStickerModel.Holder> visibilityStateChangedListener;

    /**
     * onMutation runs Epoxy's guard against changing a model once it is in a controller. It comes
     * before the store, so if the guard throws, the old callback stays.
     */
    public TagSearchResultHashTagModel bindOnStickerClickListener(Function1<? super TagSticker, Unit> function1) {
        onMutation();
        super.setOnStickerClick(function1);
        return this;
    }

    /**
     * Stores the sticker through the parent's setSticker2 after the same mutation guard. The
     * sticker takes part in equals, hashCode and toString.
     */
    public TagSearchResultHashTagModel bindSticker(TagSticker tagSticker) {
        onMutation();
        super.setSticker2(tagSticker);
        return this;
    }

    /**
     * Runs after the parent has bound the holder. The bound listener fires first and the state
     * check second, so a listener that changes the model during bind is caught with this message.
     */
    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(TagStickerModel.Holder holder, int position) {
        OnModelBoundListener<TagSearchResultHashTagModel, TagStickerModel.Holder> onModelBoundListener = this.onBoundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Passes the percentages and pixel sizes to the listener in visibilityStateChangedListener,
     * then lets the parent handle the change.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, TagStickerModel.Holder holder) {
        OnModelVisibilityChangedListener<TagSearchResultHashTagModel, TagStickerModel.Holder> onModelVisibilityChangedListener = this.visibilityStateChangedListener;
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Delegates to bindOnStickerClickListener and returns this as the builder type, so chained
     * calls stay on TagSearchHashTagItemBuilder.
     */
    @Override // app.tagsearch.brand.ui.TagSearchHashTagItemBuilder
    public TagSearchHashTagItemBuilder setOnStickerClickListener(Function1 function1) {
        bindOnStickerClickListener(function1);
        return this;
    }

    /**
     * Passes the raw Epoxy visibility state to the listener in visibilityChangedListener before
     * the parent reacts.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, TagStickerModel.Holder holder) {
        OnModelVisibilityStateChangedListener<TagSearchResultHashTagModel, TagStickerModel.Holder> onModelVisibilityStateChangedListener = this.visibilityChangedListener;
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Only checks that the model still matches the state recorded when it was added; the holder is
     * not touched before bind.
     */
    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, TagStickerModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // app.tagsearch.brand.ui.TagSearchHashTagItemBuilder
    public TagSearchHashTagItemBuilder setSticker(TagSticker tagSticker) {
        bindSticker(tagSticker);
        return this;
    }

    /**
     * The keyword is not kept as data. It becomes the model id, so Epoxy matches items by keyword
     * when it diffs the list.
     */
    @Override // app.tagsearch.brand.ui.TagSearchHashTagItemBuilder
    public TagSearchHashTagItemBuilder setKeyword(CharSequence charSequence) {
        bindKeyword(charSequence);
        return this;
    }

    /**
     * Calls the parent's id directly. The id(long) override below routes here, and going through
     * super keeps the two from calling each other without end.
     */
    public TagSearchResultHashTagModel setModelId(long id) {
        super.id(id);
        return this;
    }

    /**
     * Hands the keyword to the parent's CharSequence id overload. No keyword field is kept, so
     * toString never prints it.
     */
    public TagSearchResultHashTagModel bindKeyword(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * This layout resource is inflated for the item when no other layout is chosen.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        return 2131493382;
    }

    @Override // com.airbnb.epoxy.EpoxyModelWithHolder
    public TagStickerModel.Holder createNewHolder() {
        return new TagStickerModel.Holder();
    }

    /**
     * The parent unbinds first, so the listener gets a holder the parent has already released.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(TagStickerModel.Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<TagSearchResultHashTagModel, TagStickerModel.Holder> onModelUnboundListener = this.onUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(long id) {
        setModelId(id);
        return this;
    }

    /**
     * Registers with the controller, then turns on debug validation. This records the state that
     * handlePreBind and handlePostBind later compare against.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    /**
     * Two models are equal only if the parent agrees and each listener is set on both or on
     * neither; the listeners themselves are not compared. The sticker and the click callback must
     * also be equal or both null.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TagSearchResultHashTagModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TagSearchResultHashTagModel tagSearchResultHashTagModel = (TagSearchResultHashTagModel) obj;
        if ((this.onBoundListener == null) != (tagSearchResultHashTagModel.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (tagSearchResultHashTagModel.onUnboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (tagSearchResultHashTagModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (tagSearchResultHashTagModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if (getSticker() == null ? tagSearchResultHashTagModel.getSticker() != null : !getSticker().equals(tagSearchResultHashTagModel.getSticker())) {
            return false;
        }
        return getOnStickerClick() == null ? tagSearchResultHashTagModel.getOnStickerClick() == null : getOnStickerClick().equals(tagSearchResultHashTagModel.getOnStickerClick());
    }

    /**
     * Mirrors equals with the usual multiplier of 31, and each listener adds 1 if set. With only
     * onBoundListener set, the result exceeds the all-null case by 31^5 = 28629151, with int
     * overflow wrapping as in any Java hash.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        return (((((((((((super.hashCode() * 31) + (this.onBoundListener != null ? 1 : 0)) * 31) + (this.onUnboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener == null ? 0 : 1)) * 31) + (getSticker() != null ? getSticker().hashCode() : 0)) * 31) + (getOnStickerClick() != null ? getOnStickerClick().hashCode() : 0);
    }

    /**
     * Prints the sticker under the label hashtag, then appends the parent's own description.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        return "TagSearchResultHashTagHolder_{hashtag=" + getSticker() + "}" + super.toString();
    }
}
