/*
 * Epoxy model for a screenshot share row that holds a description in des, a drawable and a click
 * callback, and builds a ShareItemHolder for a fixed layout. Setters for these fields call
 * onMutation before writing. addTo records the model's state, and both bind hooks check it has not
 * changed since. equals and hashCode cover the same fields, with the lifecycle listeners counted
 * only by whether they are set.
 */
package app.share;

import android.view.ViewParent;
import android.graphics.drawable.Drawable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class ShareScreenshotModel extends ShareItemModel implements GeneratedModel<ShareItemModel.ShareItemHolder>, ShareScreenshotModelBuilder {
    /**
     * Equality and hashing see only whether each of these four listeners is null, never which
     * listener it is.
     */
    public OnModelBoundListener<ShareScreenshotModel, ShareItemModel.ShareItemHolder> onBindListener;
    /**
     * Called from unbind, after the superclass has finished unbinding.
     */
    public OnModelUnboundListener<ShareScreenshotModel, ShareItemModel.ShareItemHolder> onUnbindListener;
    public OnModelVisibilityStateChangedListener<ShareScreenshotModel, ShareItemModel.ShareItemHolder> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<ShareScreenshotModel, ShareItemModel.ShareItemHolder> onVisibilityChangedListener;

    /**
     * Superclass cleanup comes first; the listener then sees a holder that is already unbound.
     */
    public void unbind(ShareItemModel.ShareItemHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<ShareScreenshotModel, ShareItemModel.ShareItemHolder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }

    }

    /**
     * Builder form of setDescription, so it too passes through onMutation.
     */
    public ShareScreenshotModelBuilder description(String des) {
        setDescription(des);
        return this;
    }

    /**
     * Rejects other types and superclass mismatches first. It then compares listener presence, the
     * click callback, des and the drawable, treating null as equal only to null. There is no
     * action field here.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShareScreenshotModel)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            ShareScreenshotModel that = (ShareScreenshotModel)other;
            if ((this.onBindListener == null) != (that.onBindListener == null)) {
                return false;
            } else if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
                return false;
            } else if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
                return false;
            } else if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
                return false;
            } else {
                Function0<Unit> listener = this.listener;
                if (listener != null) {
                    if (!listener.equals(that.listener)) {
                        return false;
                    }
                } else if (that.listener != null) {
                    return false;
                }

                String description = this.des;
                if (description != null) {
                    if (!description.equals(that.des)) {
                        return false;
                    }
                } else if (that.des != null) {
                    return false;
                }

                if (this.getDrawable() != null) {
                    if (!this.getDrawable().equals(that.getDrawable())) {
                        return false;
                    }
                } else if (that.getDrawable() != null) {
                    return false;
                }

                return true;
            }
        }
    }

    public ShareScreenshotModelBuilder onClick(Function0<Unit> listener) {
        this.setOnClick(listener);
        return this;
    }

    /**
     * Same 31-multiplier scheme as equals, with one term per field. For example, if the superclass
     * hash is 2 and no listener is set, the four flags give 62, 1922, 59582 and 1847042 before the
     * callback term. Overflow wraps.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 31 + (this.onBindListener != null ? 1 : 0);
        result = result * 31 + (this.onUnbindListener != null ? 1 : 0);
        result = result * 31 + (this.onVisibilityStateChangedListener != null ? 1 : 0);
        result = result * 31 + (this.onVisibilityChangedListener != null ? 1 : 0);
        result = result * 31;
        Function0<Unit> listener = this.listener;
        result += listener != null ? listener.hashCode() : 0;
        result *= 31;
        String description = this.des;
        result += description != null ? description.hashCode() : 0;
        result *= 31;
        result += this.getDrawable() != null ? this.getDrawable().hashCode() : 0;
        return result;
    }

    /**
     * Puts des and the drawable before the superclass string.
     */
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("ShareScreenshotHolder_{des=").append(this.des).append(", icon=").append(this.getDrawable()).append("}");
        String superString = super.toString();
        return builder + superString;
    }

    public ShareScreenshotModel setDescription(String des) {
        this.onMutation();
        this.des = des;
        return this;
    }

    /**
     * Because equals compares this callback, replacing it with an unequal object changes the
     * model's identity for diffing.
     */
    public ShareScreenshotModel setOnClick(Function0<Unit> listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    // layout resource id
    protected int getDefaultLayout() {
        return 2131493376;
    }

    /**
     * The parent view is not used; a new empty holder is returned each time.
     */
    protected ShareItemModel.ShareItemHolder createNewHolder(ViewParent parent) {
        return new ShareItemModel.ShareItemHolder();
    }

    /**
     * Passes the icon to the superclass setDrawable after onMutation, and returns this model for
     * chaining.
     */
    public ShareScreenshotModel setIcon(Drawable icon) {
        this.onMutation();
        super.setDrawable(icon);
        return this;
    }

    public ShareScreenshotModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * The superclass varargs id combines all the numbers into one id.
     */
    public ShareScreenshotModel setValues(Number... values) {
        super.id(values);
        return this;
    }

    /**
     * The superclass add runs before the state snapshot used by the bind checks.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Fails through Epoxy validation if any field changed after addTo.
     */
    public void handlePreBind(EpoxyViewHolder holder, ShareItemModel.ShareItemHolder object, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bind listener runs before validation, so any edit it makes to the model during bind is
     * reported.
     */
    public void handlePostBind(ShareItemModel.ShareItemHolder holder, int position) {
        OnModelBoundListener<ShareScreenshotModel, ShareItemModel.ShareItemHolder> boundListener = this.onBindListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The listener, if set, is notified ahead of the superclass handler.
     */
    public void onVisibilityStateChanged(int visibilityState, ShareItemModel.ShareItemHolder view) {
        OnModelVisibilityStateChangedListener<ShareScreenshotModel, ShareItemModel.ShareItemHolder> stateListener = this.onVisibilityStateChangedListener;
        if (stateListener != null) {
            stateListener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    /**
     * The listener gets the holder first, then the visible percentages and sizes, before the
     * superclass handler runs.
     */
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ShareItemModel.ShareItemHolder view) {
        OnModelVisibilityChangedListener<ShareScreenshotModel, ShareItemModel.ShareItemHolder> visibilityListener = this.onVisibilityChangedListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }
}
