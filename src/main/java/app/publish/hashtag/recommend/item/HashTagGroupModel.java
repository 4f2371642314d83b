/*
 * An Epoxy list model for one hash-tag row, built on HashTagItem: builder-style calls set the tag,
 * selection, click callback and id, and Epoxy then drives bind, unbind and visibility through the
 * overrides here. Four optional lifecycle listeners are called at fixed points around the
 * superclass calls. equals and hashCode cover the tag, selection, click callback and whether each
 * listener is set, and the bind hooks recheck that state so a model changed after addTo, or during
 * binding, is caught by the validation calls.
 */
package app.publish.hashtag.recommend.item;

import android.view.ViewParent;
import app.publish.hashtag.recommend.item.HashTagItem.HashTagViewHolder;

import com.zensarel.hlg.model.hashtag.HashTag;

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

public class HashTagGroupModel extends HashTagItem implements GeneratedModel<HashTagViewHolder>, HashTagGroupModelBuilder {
    /**
     * Optional listeners, null until assigned; equals and hashCode look only at whether each one
     * is set, so swapping one non-null listener for another leaves two models equal.
     */
    public OnModelBoundListener<HashTagGroupModel, HashTagViewHolder> boundListener = null;
    public OnModelUnboundListener<HashTagGroupModel, HashTagViewHolder> unboundListener = null;
    public OnModelVisibilityStateChangedListener<HashTagGroupModel, HashTagViewHolder> visibilityStateListener = null;
    public OnModelVisibilityChangedListener<HashTagGroupModel, HashTagViewHolder> visibilityListener = null;

    @Override
    public void unbind(HashTagViewHolder hashTagViewHolder) {
        super.unbind(hashTagViewHolder);
        // The unbound listener runs only after super.unbind has finished with the holder.
        OnModelUnboundListener<HashTagGroupModel, HashTagViewHolder> listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, hashTagViewHolder);
        }
    }

    @Override
    public HashTagGroupModelBuilder clickListener(Function1<? super HashTag, Unit> function1) {
        setClickListener(function1);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null.
        if (!(obj instanceof HashTagGroupModel)) {
            return false;
        }
        // Superclass equality must hold before any of this class's own checks run.
        if (!super.equals(obj)) {
            return false;
        }
        HashTagGroupModel hashTagGroupModel = (HashTagGroupModel) obj;
        if ((this.boundListener == null) != (hashTagGroupModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (hashTagGroupModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (hashTagGroupModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (hashTagGroupModel.visibilityListener == null)) {
            return false;
        }
        HashTag hashTag = this.hashTag;
        // Null-safe tag comparison: two null tags match, while null against a non-null tag does
        // not.
        if (hashTag == null ? hashTagGroupModel.hashTag != null : !hashTag.equals(hashTagGroupModel.hashTag)) {
            return false;
        }
        if (isSelected() != hashTagGroupModel.isSelected()) {
            return false;
        }
        // Double negation: true when both click callbacks are null, or when the first equals the
        // second.
        return !(this.clickListener != null ? !this.clickListener.equals(hashTagGroupModel.clickListener) : hashTagGroupModel.clickListener != null);
    }

    @Override
    public int hashCode() {
        int tagHash;
        // Folds in the superclass hash, then one 0 or 1 flag per listener, multiplying by 31
        // between terms in the same order as the equals checks, so equal models hash alike.
        int result = ((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityStateListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31;
        HashTag hashTag = this.hashTag;
        int selectedBit = 0;
        if (hashTag != null) {
            tagHash = hashTag.hashCode();
        } else {
            tagHash = 0;
        }
        int withTag = (result + tagHash) * 31;
        if (isSelected()) {
            selectedBit = 1;
        }
        int withSelected = (withTag + selectedBit) * 31;
        Function1<? super HashTag, Unit> function1 = this.clickListener;
        // Example: with super.hashCode() of 0, no listeners, a null tag, selected true and no
        // click callback, result and withTag are 0, withSelected is (0 + 1) * 31 = 31, and 31 is
        // returned.
        return withSelected + (function1 != null ? function1.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints only the tag and selection ahead of the superclass text; the listeners and click
        // callback are left out.
        return "HashTagGroupViewHolder_{hashTag=" + this.hashTag + ", selected=" + isSelected() + "}" + super.toString();
    }

    public HashTagGroupModel setClickListener(Function1<? super HashTag, Unit> function1) {
        // Every setter here calls onMutation() before the field is written, so onMutation() sees the old value.
        onMutation();
        this.clickListener = function1;
        return this;
    }

    @Override
    protected HashTagViewHolder createNewHolder(ViewParent parent) {
        // The parent view is not used; each call returns a fresh holder.
        return new HashTagViewHolder();
    }

    @Override
    public HashTagGroupModelBuilder hashTag(HashTag hashTag) {
        setHashTag(hashTag);
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        setItemId(id);
        return this;
    }

    @Override
    public HashTagGroupModelBuilder title(CharSequence charSequence) {
        setTitle(charSequence);
        return this;
    }

    @Override
    public HashTagGroupModelBuilder selected(boolean selected) {
        setSelectedValue(selected);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The superclass adds the model first, and addWithDebugValidation then records its state
        // as the baseline that later validation calls compare against.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder p, HashTagViewHolder hashTagViewHolder, int i) {
        // Runs before binding and fails if the model's state has changed since addTo, using
        // position i.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(HashTagViewHolder hashTagViewHolder, int i) {
        // The bound listener runs before the second check, so a listener that changes the model is
        // caught by it.
        OnModelBoundListener<HashTagGroupModel, HashTagViewHolder> listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, hashTagViewHolder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void onVisibilityStateChanged(int i, HashTagViewHolder hashTagViewHolder) {
        // Listener first, then the superclass, in both visibility callbacks; this is the reverse
        // of unbind, where the superclass runs first.
        OnModelVisibilityStateChangedListener<HashTagGroupModel, HashTagViewHolder> listener = this.visibilityStateListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, hashTagViewHolder, i);
        }
        super.onVisibilityStateChanged(i, hashTagViewHolder);
    }

    @Override
    public void onVisibilityChanged(float f, float f2, int i, int i2, HashTagViewHolder hashTagViewHolder) {
        OnModelVisibilityChangedListener<HashTagGroupModel, HashTagViewHolder> listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityChanged(this, hashTagViewHolder, f, f2, i, i2);
        }
        super.onVisibilityChanged(f, f2, i, i2, hashTagViewHolder);
    }

    public HashTagGroupModel setHashTag(HashTag hashTag) {
        onMutation();
        this.hashTag = hashTag;
        return this;
    }

    public HashTagGroupModel setSelectedValue(boolean selected) {
        onMutation();
        // Goes through the superclass setter instead of writing a field directly, unlike
        // setHashTag.
        super.setSelected(selected);
        return this;
    }

    // Layout resource id
    @Override
    protected int getDefaultLayout() {
        return 2131493333;
    }

    public HashTagGroupModel setItemId(long id) {
        // Unlike the other setters it calls no onMutation here and delegates straight to super.id.
        super.id(id);
        return this;
    }

    public HashTagGroupModel setTitle(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }
}
