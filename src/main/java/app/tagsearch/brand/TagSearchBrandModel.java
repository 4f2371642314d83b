/*
 * Epoxy list model for a TagSticker entry that adds optional listeners and state checks on top of
 * TagStickerBrandModel. sticker, onStickerClick and background call onMutation() before writing to
 * the superclass, while the id calls only forward. addTo records the model for debug validation,
 * and bind checks its state against that record before and after binding. Bound, unbound and
 * visibility events go first to the listener fields when set; for visibility, the superclass
 * handles the event afterwards. equals and hashCode cover the superclass state, the sticker, the
 * click callback, the placeholder resource, and only whether each listener is set.
 */
package app.tagsearch.brand;

import android.view.ViewParent;
import com.zensarel.hlg.model.tagsearch.TagSticker;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class TagSearchBrandModel extends TagStickerBrandModel implements GeneratedModel<TagStickerBrandModel.BrandViewHolder>, TagSearchBrandModelBuilder {

    /**
     * Optional. handlePostBind calls it before the during-bind check. equals and hashCode count
     * only whether it is set.
     */
    public OnModelBoundListener<TagSearchBrandModel, TagStickerBrandModel.BrandViewHolder> boundListener;

    public OnModelUnboundListener<TagSearchBrandModel, TagStickerBrandModel.BrandViewHolder> unboundListener;

    /**
     * Optional, as are the other listener fields. It is called before the superclass visibility
     * handler runs.
     */
    public OnModelVisibilityStateChangedListener<TagSearchBrandModel, TagStickerBrandModel.BrandViewHolder> visibilityStateChangedListener;

    public OnModelVisibilityChangedListener<TagSearchBrandModel, TagStickerBrandModel.BrandViewHolder> visibilityChangedListener;

    @Override
    public TagSearchBrandModelBuilder onStickerClick(Function1<? super TagSticker, Unit> function1) {
        // Forwards to withOnStickerClick so the mutation check runs, then returns the builder
        // type.
        withOnStickerClick(function1);
        return this;
    }

    /**
     * The superclass unbind runs first and the unbound listener second, so the listener sees the
     * holder after super.unbind.
     */
    @Override
    public void unbind(TagStickerBrandModel.BrandViewHolder brandViewHolder) {
        super.unbind(brandViewHolder);
        OnModelUnboundListener<TagSearchBrandModel, TagStickerBrandModel.BrandViewHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, brandViewHolder);
        }
    }

    @Override
    public TagSearchBrandModelBuilder sticker(TagSticker tagSticker) {
        withSticker(tagSticker);
        return this;
    }

    @Override
    public TagSearchBrandModelBuilder background(int i2) {
        // The value given as background is stored as the placeholder resource. For example,
        // background(5) stores 5, and toString then shows background=5.
        withBackground(i2);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TagSearchBrandModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TagSearchBrandModel tagSearchBrandModel = (TagSearchBrandModel) obj;
        // Listeners are compared by presence only. Two different non-null listeners compare equal
        // here.
        if ((this.boundListener == null) != (tagSearchBrandModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (tagSearchBrandModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (tagSearchBrandModel.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (tagSearchBrandModel.visibilityChangedListener == null)) {
            return false;
        }
        // Null-safe sticker comparison: both null counts as equal, one null as unequal, otherwise
        // TagSticker.equals decides.
        if (getTagSticker() == null ? tagSearchBrandModel.getTagSticker() != null : !getTagSticker().equals(tagSearchBrandModel.getTagSticker())) {
            return false;
        }
        // Once the click callbacks match (both null or equal by equals), the int placeholder
        // comparison decides the result.
        if (getClickListener() == null ? tagSearchBrandModel.getClickListener() == null : getClickListener().equals(tagSearchBrandModel.getClickListener())) {
            return getPlaceholderRes() == tagSearchBrandModel.getPlaceholderRes();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the fields in the order equals uses them, multiplying by 31 each step, with int
        // overflow wrapping; the placeholder int is added as is. Example: setting only
        // boundListener changes the hash by 31^6 = 887,503,681 before wrapping. The bind checks
        // compare hashes, so every content field must take part here.
        return ((((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31 + (this.visibilityStateChangedListener != null ? 1 : 0))
                * 31 + (this.visibilityChangedListener != null ? 1 : 0)) * 31 + (getTagSticker() != null ? getTagSticker().hashCode() : 0)) * 31
                + (getClickListener() != null ? getClickListener().hashCode() : 0)) * 31 + getPlaceholderRes();
    }

    @Override
    public String toString() {
        // Prints the sticker and the placeholder value under the label background. A null sticker
        // prints as null.
        return "TagSearchResultBrandHolder_{item=" + getTagSticker() + ", background=" + getPlaceholderRes() + "}" + super.toString();
    }

    public TagSearchBrandModel withSticker(TagSticker tagSticker) {
        // onMutation comes before the write so Epoxy can object to a change to a model already
        // added to a controller.
        onMutation();
        super.setTagSticker(tagSticker);
        return this;
    }

    @Override
    protected TagStickerBrandModel.BrandViewHolder createNewHolder(ViewParent parent) {
        // Returns a new holder on every call; the ViewParent argument is not used.
        return new TagStickerBrandModel.BrandViewHolder();
    }

    /**
     * Long ids come in through id(long) and return this typed as EpoxyModel.
     */
    @Override
    public EpoxyModel id(long id) {
        withId(id);
        return this;
    }

    /**
     * onMutation() runs before the write, as in withSticker and withOnStickerClick; withId does not call
     * it.
     */
    public TagSearchBrandModel withBackground(int i2) {
        onMutation();
        super.setPlaceholderRes(i2);
        return this;
    }

    @Override
    public TagSearchBrandModel id(CharSequence charSequence) {
        withId(charSequence);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo adds the model first. addWithDebugValidation then records its state for the
        // pre- and post-bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, TagStickerBrandModel.BrandViewHolder brandViewHolder, int position) {
        // Fails with this message if any hashed field changed between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(TagStickerBrandModel.BrandViewHolder brandViewHolder, int position) {
        // The field is read into a local once, so the null check and the call see the same
        // reference.
        OnModelBoundListener<TagSearchBrandModel, TagStickerBrandModel.BrandViewHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, brandViewHolder, position);
        }
        // Runs after the bound listener, so content changed by that listener during bind is caught
        // too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, TagStickerBrandModel.BrandViewHolder brandViewHolder) {
        OnModelVisibilityStateChangedListener<TagSearchBrandModel, TagStickerBrandModel.BrandViewHolder> listener = this.visibilityStateChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, brandViewHolder, visibilityState);
        }
        // Superclass handling follows the listener call.
        super.onVisibilityStateChanged(visibilityState, brandViewHolder);
    }

    @Override
    public void onVisibilityChanged(float visibleHeightPercent, float visibleWidthPercent, int visibleHeight, int visibleWidth, TagStickerBrandModel.BrandViewHolder brandViewHolder) {
        OnModelVisibilityChangedListener<TagSearchBrandModel, TagStickerBrandModel.BrandViewHolder> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, brandViewHolder, visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth);
        }
        // The four visibility values reach the listener in the same order they arrive and are then
        // passed unchanged to the superclass.
        super.onVisibilityChanged(visibleHeightPercent, visibleWidthPercent, visibleHeight, visibleWidth, brandViewHolder);
    }

    public TagSearchBrandModel withOnStickerClick(Function1<? super TagSticker, Unit> function1) {
        onMutation();
        // The callback is stored as the click listener that equals and hashCode read through
        // getClickListener.
        super.setClickListener(function1);
        return this;
    }

    public TagSearchBrandModel withId(long id) {
        // Forwards to EpoxyModel.id and returns the concrete type so with-calls can keep chaining.
        super.id(id);
        return this;
    }

    public TagSearchBrandModel withId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    // Layout resource of this model.
    @Override
    protected int getDefaultLayout() {
        return 2131493381;
    }
}
