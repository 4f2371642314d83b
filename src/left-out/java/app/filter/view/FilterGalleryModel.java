/*
 * Epoxy model for one filter gallery item whose chained apply methods and builder setters store
 * filter params, selection, thumbnail and click callback on FilterItemModel, each after
 * onMutation(). addTo records the model's state when it joins a controller, and handlePreBind and
 * handlePostBind compare against that record, so equals and hashCode must cover every stored
 * value. The four optional listeners are called around unbind, bind and visibility changes, and
 * only whether each is set counts toward equality.
 */
package app.filter.view;

import android.view.ViewParent;
import android.graphics.Bitmap;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.publish.FilterParams;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class FilterGalleryModel extends FilterItemModel implements GeneratedModel<FilterItemModel.FilterItemHolder>, FilterGalleryModelBuilder {
    /**
     * Public and without an initializer, so each listener starts null; every call site below
     * checks for null before calling it.
     */
    public OnModelBoundListener<FilterGalleryModel, FilterItemModel.FilterItemHolder> boundListener;
    public OnModelVisibilityStateChangedListener<FilterGalleryModel, FilterItemModel.FilterItemHolder> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<FilterGalleryModel, FilterItemModel.FilterItemHolder> visibilityChangedListener;
    public OnModelUnboundListener<FilterGalleryModel, FilterItemModel.FilterItemHolder> unboundListener;

    @Override
    public void unbind(FilterItemHolder holder) {
        // The parent's own unbind runs first, so the listener is told only after FilterItemModel
        // has finished with the holder.
        super.unbind(holder);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(FilterGalleryModel.this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FilterGalleryModel)) return false;
        if (!super.equals(o)) return false;
        FilterGalleryModel that = (FilterGalleryModel) o;
        // Listeners are compared only by whether they are set, not by instance, so swapping one
        // non-null listener for another leaves two models equal.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null))
            return false;
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        // Null-safe comparison: equal when both sides are null, or when the first is non-null and
        // equals the second.
        if (getFilterParams() != null ? !getFilterParams().equals(that.getFilterParams()) : that.getFilterParams() != null)
            return false;
        if (isSelected() != that.isSelected()) {
            return false;
        }
        if (getThumbnail() != null ? !getThumbnail().equals(that.getThumbnail()) : that.getThumbnail() != null)
            return false;
        if (getClickCallback() != null ? !getClickCallback().equals(that.getClickCallback()) : that.getClickCallback() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Mirrors equals field for field, so equal models hash alike; for example flipping
        // isSelected changes the 0 or 1 added at that step, and the two later multiplications by
        // 31 turn that into a difference of 961 in the result.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getFilterParams() != null ? getFilterParams().hashCode() : 0);
        result = 31 * result + (isSelected() ? 1 : 0);
        result = 31 * result + (getThumbnail() != null ? getThumbnail().hashCode() : 0);
        result = 31 * result + (getClickCallback() != null ? getClickCallback().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FilterGalleryHolder_{" +
                "filterParam=" + getFilterParams() +
                ", selected=" + isSelected() +
                ", originBitmap=" + getThumbnail() +
                "}" + super.toString();
    }

    @Override
    protected int getDefaultLayout() {
        return 2131493330;
    }

    @Override
    protected FilterItemHolder createNewHolder(ViewParent parent) {
        // Returns a fresh holder for each view Epoxy creates; the parent argument is not used.
        return new FilterItemHolder();
    }

    public FilterGalleryModel applyFilterParams(FilterParams filterParams) {
        // onMutation runs before the value is stored, so Epoxy gets the chance to reject a change
        // made after the model was added to a controller.
        super.onMutation();
        super.setFilterParams2(filterParams);
        return this;
    }

    public FilterGalleryModel applySelected(boolean isSelected) {
        super.onMutation();
        super.setSelected2(isSelected);
        return this;
    }

    public FilterGalleryModel applyOriginBitmap(Bitmap originBitmap) {
        super.onMutation();
        super.setThumbnail(originBitmap);
        return this;
    }

    /**
     * The retry action and the click callback are the same stored value, so equals and hashCode
     * see it through getClickCallback.
     */
    public FilterGalleryModel applyOnRetryAction(Function0<Unit> onRetryAction) {
        super.onMutation();
        super.setClickCallback(onRetryAction);
        return this;
    }

    /**
     * Both id overloads return this typed as FilterGalleryModel, so chained calls keep the
     * concrete type.
     */
    public FilterGalleryModel id(long id) {
        super.id(id);
        return this;
    }

    public FilterGalleryModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public FilterGalleryModelBuilder setId(CharSequence id) {
        // Each builder setter forwards to the matching id or apply method, so builder calls and
        // direct calls share the same onMutation step and storage.
        id(id);
        return this;
    }

    @Override
    public FilterGalleryModelBuilder setOriginBitmap(Bitmap originBitmap) {
        applyOriginBitmap(originBitmap);
        return this;
    }

    @Override
    public FilterGalleryModelBuilder setFilterParams(FilterParams filterParams) {
        applyFilterParams(filterParams);
        return this;
    }

    @Override
    public FilterGalleryModelBuilder setSelected(boolean isSelected) {
        applySelected(isSelected);
        return this;
    }

    @Override
    public FilterGalleryModelBuilder setOnRetryAction(Function0<Unit> onRetryAction) {
        applyOnRetryAction(onRetryAction);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the parent adds the model, addWithDebugValidation records its current hash, which
        // the bind hooks below compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, FilterItemHolder item, int position) {
        // This check relies on hashCode, so a change hashCode ignores, such as replacing one set
        // listener with another, goes undetected.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(FilterItemHolder object, int position) {
        if (boundListener != null) {
            // The bound listener runs before the post-bind check, so a listener that changes the
            // model during bind is caught as well.
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, FilterItemHolder object) {
        // In both visibility callbacks the listener is notified first and the parent's handling
        // runs after it.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, object, position);
        }
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, FilterItemHolder itemHolder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, itemHolder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, itemHolder);
    }
}
