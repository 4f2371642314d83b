/*
 * Epoxy model for a location row: applyLocation and applyLocationAction store the LocationItem and
 * its action callback, applyNumbers sets the id, and the LocationItemBuilder setters forward to
 * them. Epoxy drives the model through addTo, handlePreBind, bind, handlePostBind, the visibility
 * callbacks and unbind, and each stage calls the matching listener field if it is set. equals and
 * hashCode cover the base fields, the location, both callbacks, the placeholder and which
 * listeners are set. The validation calls compare the model against the state recorded when it was
 * added.
 */
package app.location.model;

import android.view.ViewParent;
import com.zensarel.hlg.model.poi.LocationItem;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class LocationItemHolder extends LocationEpoxyModel
        implements GeneratedModel<LocationEpoxyModel.LocationHolder>, LocationItemBuilder {
    
    /**
     * The base unbind runs first; afterwards the unbound listener kept in visibleCallback, if any,
     * is told about it.
     */
    @Override
    public void unbind(LocationEpoxyModel.LocationHolder viewHolder) {
        super.unbind(viewHolder);
        if (visibleCallback != null) {
            visibleCallback.onModelUnbound(this, viewHolder);
        }
    }
    
    /**
     * A fresh holder is returned on every call; parent is not used.
     */
    @Override
    protected LocationEpoxyModel.LocationHolder createNewHolder(ViewParent parent) {
        return new LocationEpoxyModel.LocationHolder();
    }
    
    /**
     * Epoxy uses this fixed resource value as the model's layout unless another layout is set.
     */
    @Override
    protected int getDefaultLayout() {
        return 2131493359;
    }
    
    /**
     * Overridden only to narrow the return type so chained calls stay on LocationItemHolder; the
     * base sets the id.
     */
    @Override
    public LocationItemHolder id(long itemId) {
        super.id(itemId);
        return this;
    }
    
    /**
     * onMutation runs before the change so Epoxy's debug validation can reject editing a model
     * already added to a controller.
     */
    public LocationItemHolder applyLocationAction(Function1<? super LocationItem, Unit> action) {
        onMutation();
        super.setLocationCallback(action);
        return this;
    }
    
    /**
     * Same guard as applyLocationAction; the value goes through setLocation2 and takes part in
     * equals and hashCode.
     */
    public LocationItemHolder applyLocation(LocationItem location) {
        onMutation();
        super.setLocation2(location);
        return this;
    }
    
    /**
     * Delegates to EpoxyModel.id(Number...), which folds all the given numbers into a single id.
     */
    public LocationItemHolder applyNumbers(Number... numbers) {
        super.id(numbers);
        return this;
    }
    
    /**
     * Order matters: the base addTo runs, then addWithDebugValidation records the model's state
     * for the later validation checks.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }
    
    /**
     * Checks that nothing changed between addTo and binding; position goes into the error report.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder model, LocationEpoxyModel.LocationHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
    
    /**
     * The bound listener runs before the check, so a listener that changes the model is caught as
     * a change during bind.
     */
    @Override
    public void handlePostBind(LocationEpoxyModel.LocationHolder object, int position) {
        if (bindCallback != null) {
            bindCallback.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
    
    /**
     * The visibility-state listener in attachCallback is told before the base model handles the
     * change.
     */
    @Override
    public void onVisibilityStateChanged(int position, LocationEpoxyModel.LocationHolder viewHolder) {
        if (attachCallback != null) {
            attachCallback.onVisibilityStateChanged(this, viewHolder, position);
        }
        super.onVisibilityStateChanged(position, viewHolder);
    }
    
    /**
     * The four visibility values are passed unchanged to the listener in touchCallback, then to
     * the base model.
     */
    @Override
    public void onVisibilityChanged(float xvel, float yvel, int totalWidth, int totalHeight,
            LocationEpoxyModel.LocationHolder viewHolder) {
        if (touchCallback != null) {
            touchCallback.onVisibilityChanged(this, viewHolder, xvel, yvel, totalWidth, totalHeight);
        }
        super.onVisibilityChanged(xvel, yvel, totalWidth, totalHeight, viewHolder);
    }
    
    /**
     * Each builder setter forwards to its apply method and returns this same instance typed as the
     * interface.
     */
    @Override
    public LocationItemBuilder setLocationAction(Function1 locationAction) {
        return this.applyLocationAction(locationAction);
    }
    
    @Override
    public LocationItemBuilder setNumbers(Number[] value) {
        return this.applyNumbers(value);
    }
    
    @Override
    public LocationItemBuilder setLocation(LocationItem location) {
        return this.applyLocation(location);
    }
    
    /**
     * super.equals checks the base fields first. Listeners count only by whether they are set, so
     * two models with different non-null bound listeners still match on that point. Location, both
     * callbacks and the placeholder are compared with equals, and null matches only null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LocationItemHolder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        
        LocationItemHolder that = (LocationItemHolder) o;
        
        if ((bindCallback == null) != (that.bindCallback == null)) {
            return false;
        }
        if ((visibleCallback == null) != (that.visibleCallback == null)) {
            return false;
        }
        if ((attachCallback == null) != (that.attachCallback == null)) {
            return false;
        }
        if ((touchCallback == null) != (that.touchCallback == null)) {
            return false;
        }
        if (getLocation() != null ? !getLocation().equals(that.getLocation()) : that.getLocation() != null) {
            return false;
        }
        if (getLocationCallback() != null ? !getLocationCallback().equals(that.getLocationCallback())
            : that.getLocationCallback() != null) {
            return false;
        }
        if (getClickCallback() != null ? !getClickCallback().equals(that.getClickCallback())
            : that.getClickCallback() != null) {
            return false;
        }
        if (getPlaceholder() != null ? !getPlaceholder().equals(that.getPlaceholder()) : that.getPlaceholder() != null
        ) {
            return false;
        }
        
        return true;
    }
    
    /**
     * Mirrors equals, using 1 or 0 for each listener's presence; with base hash h and only
     * bindCallback set, the value after that step is 31*h+1, and each later field multiplies by 31
     * again.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (bindCallback != null ? 1 : 0);
        result = 31 * result + (visibleCallback != null ? 1 : 0);
        result = 31 * result + (attachCallback != null ? 1 : 0);
        result = 31 * result + (touchCallback != null ? 1 : 0);
        result = 31 * result + (getLocation() != null ? getLocation().hashCode() : 0);
        result = 31 * result + (getLocationCallback() != null ? getLocationCallback().hashCode() : 0);
        result = 31 * result + (getClickCallback() != null ? getClickCallback().hashCode() : 0);
        result = 31 * result + (getPlaceholder() != null ? getPlaceholder().hashCode() : 0);
        return result;
    }
    
    /**
     * Prints getPlaceholder() under the label tipTitle, followed by the base model's text.
     */
    @Override
    public String toString() {
        return "LocationItemHolder_{"
            + "location=" + getLocation()
            + ", tipTitle=" + getPlaceholder()
            + "}" + super.toString();
    }
    
    /**
     * Optional listeners, null until a caller assigns them: bindCallback is used in
     * handlePostBind, visibleCallback in unbind, attachCallback in onVisibilityStateChanged and
     * touchCallback in onVisibilityChanged.
     */
    public OnModelBoundListener<LocationItemHolder, LocationEpoxyModel.LocationHolder> bindCallback;
    public OnModelUnboundListener<LocationItemHolder, LocationEpoxyModel.LocationHolder> visibleCallback;
    public OnModelVisibilityStateChangedListener<LocationItemHolder, LocationEpoxyModel.LocationHolder> attachCallback;
    public OnModelVisibilityChangedListener<LocationItemHolder, LocationEpoxyModel.LocationHolder> touchCallback;
}
