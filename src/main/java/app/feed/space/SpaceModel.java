/*
 * Epoxy model for a spacer whose one value is a height in dp, stored on SpaceHeightBinder through
 * setSpaceHeight. applyLayoutHeightDp and the builder setters call onMutation before writing;
 * addTo records the model's hash, and the pre- and post-bind hooks check it has not changed since.
 * Equality and hashing use the height plus whether each of the four listeners is set, which is
 * what gives that check something to compare.
 */
package app.feed.space;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for {@link SpaceHeightBinder} that forwards to the optional model listeners
 * and validates that the model is not changed while bound.
 */
public class SpaceModel extends SpaceHeightBinder implements GeneratedModel<SpaceHeightBinder.SpaceViewHolder>, SpaceModelBuilder {
    /**
     * Each listener is optional and null by default; the hooks below skip any that is unset.
     */
    public OnModelBoundListener<SpaceModel, SpaceHeightBinder.SpaceViewHolder> boundListener;
    public OnModelUnboundListener<SpaceModel, SpaceHeightBinder.SpaceViewHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<SpaceModel, SpaceHeightBinder.SpaceViewHolder> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<SpaceModel, SpaceHeightBinder.SpaceViewHolder> visibilityChangedListener;

    @Override
    public void unbind(SpaceHeightBinder.SpaceViewHolder view) {
        // The parent unbinds first, then the listener is told.
        super.unbind(view);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(SpaceModel.this, view);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SpaceModel)) return false;
        if (!super.equals(o)) return false;
        SpaceModel that = (SpaceModel) o;
        // Listeners count only by being set or not, so replacing one non-null listener with
        // another leaves the models equal.
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))
            return false;
        if (getSpaceHeight() != that.getSpaceHeight()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        // Integer.valueOf(h).hashCode() is h itself, so a height of 8 adds exactly 8 at this last
        // step.
        result = 31 * result + Integer.valueOf(getSpaceHeight()).hashCode();
        return result;
    }

    @Override
    public SpaceModelBuilder setLayoutHeightDp(int layoutHeightDp) {
        // Goes through applyLayoutHeightDp, so both setters share the same onMutation() call before the
        // value is stored.
        applyLayoutHeightDp(layoutHeightDp);
        return this;
    }

    @Override
    public String toString() {
        return "SpaceHolder_{" +
                "layoutHeightDp=" + getSpaceHeight() +
                "}" + super.toString();
    }
    @Override
    protected int getDefaultLayout() {
        return 2131493379;
    }

    @Override
    protected SpaceHeightBinder.SpaceViewHolder createNewHolder(ViewParent parent) {
        // Returns a new holder for each created view; the parent argument is unused.
        return new SpaceHeightBinder.SpaceViewHolder();
    }

    public SpaceModel applyLayoutHeightDp(int layoutHeightDp) {
        // onMutation comes before the store, so Epoxy can refuse a height change once the model is
        // in a controller.
        super.onMutation();
        super.setSpaceHeight(layoutHeightDp);
        return this;
    }

    /**
     * Sets the id of this model.
     *
     * @param id The id to use.
     */
    public SpaceModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the id of this model.
     *
     * @param id The id to use.
     */
    public SpaceModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public SpaceModelBuilder setId(CharSequence id) {
        // Delegates to id(CharSequence) so it shares the same id handling, and returns the builder
        // type for chaining.
        id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash at add time so the bind hooks can detect later changes.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder model, SpaceHeightBinder.SpaceViewHolder holder, int position) {
        // Any height change after addTo alters hashCode and makes this check fail.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

    }

    @Override
    public void handlePostBind(SpaceHeightBinder.SpaceViewHolder holder, int position) {
        if (boundListener != null) {
            // The listener runs before the post-bind check, so a change it makes during bind is
            // reported.
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, SpaceHeightBinder.SpaceViewHolder holder) {
        // In both visibility callbacks the listener is notified first, then the parent's handling
        // runs.
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible, int totalWidthVisible, SpaceHeightBinder.SpaceViewHolder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
    }

}
