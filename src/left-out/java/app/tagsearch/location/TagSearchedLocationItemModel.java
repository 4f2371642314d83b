/*
 * Describes one location result row for an Epoxy controller on top of LocationStickerModel.
 * Setters store a sticker, a sticker click callback, a tip click callback and a location string,
 * and the location lands in the parent's emptyHint. The keyword becomes the model id. Epoxy drives
 * the row through addTo, handlePreBind, handlePostBind, the visibility hooks and unbind, and each
 * hook fires an optional public listener. equals and hashCode span the sticker, the sticker click
 * callback, onClear, emptyHint, placeholder and whether each listener is set, so the bind-time
 * checks can notice a model changed after it was added.
 */
package app.tagsearch.location;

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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class TagSearchedLocationItemModel extends LocationStickerModel implements GeneratedModel<LocationStickerModel.LocationHolder>, TagSearchLocationItemBuilder {
    /**
     * Listeners are public fields that may stay null, and every hook checks for null before
     * calling one. Only whether each is set counts in equals and hashCode.
     */
    public OnModelBoundListener<TagSearchedLocationItemModel, LocationStickerModel.LocationHolder> onBoundListener;
    public OnModelUnboundListener<TagSearchedLocationItemModel, LocationStickerModel.LocationHolder> onUnboundListener;
    /**
     * This field holds the visibility-state listener and is read by onVisibilityStateChanged. The
     * next field holds the sizes listener and is read by onVisibilityChanged.
     */
    public OnModelVisibilityStateChangedListener<TagSearchedLocationItemModel, LocationStickerModel.LocationHolder> visibilityChangedListener;
    public OnModelVisibilityChangedListener<TagSearchedLocationItemModel, LocationStickerModel.LocationHolder> visibilityStateChangedListener;

    /**
     * onMutation runs Epoxy's guard against changing a model already in a controller. It comes
     * first, so if the guard throws, the stored callback is left unchanged.
     */
    public TagSearchedLocationItemModel bindOnStickerClickListener(Function1<? super TagSticker, Unit> function1) {
        onMutation();
        super.setOnStickerClick(function1);
        return this;
    }

    /**
     * Stores the sticker through the parent's setSticker3 after the mutation guard. toString
     * prints the sticker under the label location.
     */
    public TagSearchedLocationItemModel bindSticker(TagSticker tagSticker) {
        onMutation();
        super.setSticker3(tagSticker);
        return this;
    }

    /**
     * Runs after the parent's bind. The bound listener fires before the state check, so changes
     * the listener makes to the model are caught with this message.
     */
    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(LocationStickerModel.LocationHolder locationHolder, int position) {
        OnModelBoundListener<TagSearchedLocationItemModel, LocationStickerModel.LocationHolder> onModelBoundListener = this.onBoundListener;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, locationHolder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Passes the percentages and pixel sizes to the listener in visibilityStateChangedListener,
     * then to the parent.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, LocationStickerModel.LocationHolder locationHolder) {
        OnModelVisibilityChangedListener<TagSearchedLocationItemModel, LocationStickerModel.LocationHolder> onModelVisibilityChangedListener = this.visibilityStateChangedListener;
        if (onModelVisibilityChangedListener != null) {
            onModelVisibilityChangedListener.onVisibilityChanged(this, locationHolder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, locationHolder);
    }

    /**
     * Delegates to bindOnStickerClickListener and returns this as the builder type for chaining.
     */
    @Override // app.tagsearch.location.TagSearchLocationItemBuilder
    public TagSearchLocationItemBuilder setOnStickerClickListener(Function1 function1) {
        bindOnStickerClickListener(function1);
        return this;
    }

    /**
     * Passes the raw visibility state to the listener in visibilityChangedListener before the
     * parent reacts.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void onVisibilityStateChanged(int visibilityState, LocationStickerModel.LocationHolder locationHolder) {
        OnModelVisibilityStateChangedListener<TagSearchedLocationItemModel, LocationStickerModel.LocationHolder> onModelVisibilityStateChangedListener = this.visibilityChangedListener;
        if (onModelVisibilityStateChangedListener != null) {
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, locationHolder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, locationHolder);
    }

    @Override // app.tagsearch.location.TagSearchLocationItemBuilder
    public TagSearchLocationItemBuilder setSticker(TagSticker tagSticker) {
        bindSticker(tagSticker);
        return this;
    }

    /**
     * Only checks that the model's state matches what was recorded at add time; the holder is not
     * touched.
     */
    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, LocationStickerModel.LocationHolder locationHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Delegates to bindOnTipClickListener, which stores the no-argument tip callback on the
     * parent.
     */
    @Override // app.tagsearch.location.TagSearchLocationItemBuilder
    public TagSearchLocationItemBuilder setOnTipClickListener(Function0 function0) {
        bindOnTipClickListener(function0);
        return this;
    }

    /**
     * Calls the parent's id directly, so the id(long) override that routes here does not call back
     * into itself.
     */
    public TagSearchedLocationItemModel setModelId(long id) {
        super.id(id);
        return this;
    }

    /**
     * The keyword is not stored as data. It becomes the model id, so Epoxy matches rows by keyword
     * when it diffs the list.
     */
    @Override // app.tagsearch.location.TagSearchLocationItemBuilder
    public TagSearchLocationItemBuilder setKeyword(CharSequence charSequence) {
        bindKeyword(charSequence);
        return this;
    }

    /**
     * The location text goes through bindLocation into the parent's emptyHint, which toString
     * prints as tipTitle.
     */
    @Override // app.tagsearch.location.TagSearchLocationItemBuilder
    public TagSearchLocationItemBuilder setLocation(String location) {
        bindLocation(location);
        return this;
    }

    /**
     * Overrides Epoxy's id(long) only to route through setModelId; the same model is returned.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(long id) {
        setModelId(id);
        return this;
    }

    /**
     * Hands the keyword to the parent's CharSequence id overload instead of keeping it in a field.
     */
    public TagSearchedLocationItemModel bindKeyword(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Guards with onMutation, then stores the location string as emptyHint. emptyHint is part of
     * equals and hashCode, so changing it after the model is added fails the bind-time check.
     */
    public TagSearchedLocationItemModel bindLocation(String location) {
        onMutation();
        super.setEmptyHint(location);
        return this;
    }

    /**
     * Stores the tip callback on the parent after the same mutation guard.
     */
    public TagSearchedLocationItemModel bindOnTipClickListener(Function0<Unit> function0) {
        onMutation();
        super.setOnTipClick(function0);
        return this;
    }

    /**
     * This layout resource is inflated for the row when no other layout is chosen.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public int getDefaultLayout() {
        return 2131493383;
    }

    @Override // com.airbnb.epoxy.EpoxyModelWithHolder
    public LocationStickerModel.LocationHolder createNewHolder() {
        return new LocationStickerModel.LocationHolder();
    }

    /**
     * The parent unbinds first, so the listener gets a holder the parent has already released.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public void unbind(LocationStickerModel.LocationHolder locationHolder) {
        super.unbind(locationHolder);
        OnModelUnboundListener<TagSearchedLocationItemModel, LocationStickerModel.LocationHolder> onModelUnboundListener = this.onUnboundListener;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, locationHolder);
        }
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
     * Listeners are compared only by whether they are set. The sticker, the sticker click
     * callback, onClear, emptyHint and placeholder must each be equal or both null, and the parent
     * must agree first.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TagSearchedLocationItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TagSearchedLocationItemModel tagSearchedLocationItemModel = (TagSearchedLocationItemModel) obj;
        if ((this.onBoundListener == null) != (tagSearchedLocationItemModel.onBoundListener == null)) {
            return false;
        }
        if ((this.onUnboundListener == null) != (tagSearchedLocationItemModel.onUnboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (tagSearchedLocationItemModel.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (tagSearchedLocationItemModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if (getSticker() == null ? tagSearchedLocationItemModel.getSticker() != null : !getSticker().equals(tagSearchedLocationItemModel.getSticker())) {
            return false;
        }
        if (getOnStickerClick() == null ? tagSearchedLocationItemModel.getOnStickerClick() != null : !getOnStickerClick().equals(tagSearchedLocationItemModel.getOnStickerClick())) {
            return false;
        }
        if (getOnClear() == null ? tagSearchedLocationItemModel.getOnClear() != null : !getOnClear().equals(tagSearchedLocationItemModel.getOnClear())) {
            return false;
        }
        if (getEmptyHint() == null ? tagSearchedLocationItemModel.getEmptyHint() != null : !getEmptyHint().equals(tagSearchedLocationItemModel.getEmptyHint())) {
            return false;
        }
        return getPlaceholder() == null ? tagSearchedLocationItemModel.getPlaceholder() == null : getPlaceholder().equals(tagSearchedLocationItemModel.getPlaceholder());
    }

    /**
     * Mirrors equals with nine terms and a multiplier of 31, wrapping on int overflow. If only
     * placeholder is set and its hash is 5, the result is the parent's hash times 31^9, wrapped,
     * plus 5. A set emptyHint would instead have its hash multiplied by 31 once.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        return (((((((((((((((((super.hashCode() * 31) + (this.onBoundListener != null ? 1 : 0)) * 31) + (this.onUnboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener == null ? 0 : 1)) * 31) + (getSticker() != null ? getSticker().hashCode() : 0)) * 31) + (getOnStickerClick() != null ? getOnStickerClick().hashCode() : 0)) * 31) + (getOnClear() != null ? getOnClear().hashCode() : 0)) * 31) + (getEmptyHint() != null ? getEmptyHint().hashCode() : 0)) * 31) + (getPlaceholder() != null ? getPlaceholder().hashCode() : 0);
    }

    /**
     * Prints the sticker as location, emptyHint as tipTitle and placeholder as tipSubtitle, then
     * the parent's description.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        return "TagSearchedLocationItemHolder_{location=" + getSticker() + ", tipTitle=" + getEmptyHint() + ", tipSubtitle=" + getPlaceholder() + "}" + super.toString();
    }
}
