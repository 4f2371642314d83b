/*
 * Epoxy model for a share row that holds a description, a drawable, a click callback and a
 * ShareBreatheModel action, and creates a Holder for a fixed layout. The description, click, icon
 * and action setters call onMutation before writing, so Epoxy can flag changes made after the
 * model was added. addTo records the model's state, and both bind hooks check it is unchanged.
 * equals and hashCode read the same fields in the same order.
 */
package app.share;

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

public class ShareItemModel2 extends ShareActionModel implements GeneratedModel<ShareActionModel.Holder>, ShareItemModelBuilder {
    /**
     * These four listener fields are set directly. equals and hashCode only check whether each one
     * is null, so two models holding different non-null listeners still match on them.
     */
    public OnModelBoundListener<ShareItemModel2, Holder> onBindListener;
    /**
     * Invoked from unbind, after the superclass unbind has run.
     */
    public OnModelUnboundListener<ShareItemModel2, Holder> onUnbindListener;
    public OnModelVisibilityStateChangedListener<ShareItemModel2, Holder> onVisibilityStateChangedListener;
    public OnModelVisibilityChangedListener<ShareItemModel2, Holder> onVisibilityChangedListener;

    /**
     * Routes the action through setAction after onMutation, so getAction, which equals, hashCode
     * and toString read, sees it.
     */
    @Override
    public ShareItemModel2 setBreatheModel(ShareBreatheModel action) {
        this.onMutation();
        super.setAction(action);
        return this;
    }

    public void unbind(Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<ShareItemModel2, Holder> listener = this.onUnbindListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }

    }

    @Override
    public ShareItemModelBuilder description(String value) {
        setDescription(value);
        return this;
    }

    /**
     * Any object that is not a ShareItemModel2, or that fails the superclass check, is unequal.
     * Otherwise listener presence is compared, then the click callback, description, icon and
     * action, where null matches only null.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ShareItemModel2)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            ShareItemModel2 that = (ShareItemModel2)other;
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

                String description = this.description;
                if (description != null) {
                    if (!description.equals(that.description)) {
                        return false;
                    }
                } else if (that.description != null) {
                    return false;
                }

                if (this.getIcon() != null) {
                    if (!this.getIcon().equals(that.getIcon())) {
                        return false;
                    }
                } else if (that.getIcon() != null) {
                    return false;
                }

                if (this.getAction() != null) {
                    if (!this.getAction().equals(that.getAction())) {
                        return false;
                    }
                } else if (that.getAction() != null) {
                    return false;
                }

                return true;
            }
        }
    }

    @Override
    public ShareItemModelBuilder onClick(Function0<Unit> listener) {
        this.setOnClick(listener);
        return this;
    }

    /**
     * Multiplies by 31 before adding each term, matching equals field for field. With a superclass
     * hash of 0 and only onBindListener set, the four flag steps give 1, 31, 961 and 29791. Int
     * overflow simply wraps.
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
        String description = this.description;
        result += description != null ? description.hashCode() : 0;
        result *= 31;
        result += this.getIcon() != null ? this.getIcon().hashCode() : 0;
        result *= 31;
        result += this.getAction() != null ? this.getAction().hashCode() : 0;
        return result;
    }

    /**
     * Puts this model's description, icon and action ahead of the superclass text, which is
     * appended unchanged.
     */
    public String toString() {
        StringBuilder builder = (new StringBuilder()).append("ShareItemEpoxyHolder_{des=").append(this.description).append(", icon=").append(this.getIcon()).append(", breatheModel=").append(this.getAction()).append("}");
        String superString = super.toString();
        return builder + superString;
    }

    public ShareItemModel2 setDescription(String value) {
        this.onMutation();
        this.description = value;
        return this;
    }

    /**
     * Unlike the lifecycle listeners, this callback is compared with equals. Swapping in an object
     * that is not equal to the old one changes the model's equality and hash.
     */
    public ShareItemModel2 setOnClick(Function0<Unit> listener) {
        this.onMutation();
        this.listener = listener;
        return this;
    }

    // layout resource id
    public int getDefaultLayout() {
        return 2131493375;
    }

    public Holder createNewHolder() {
        return new Holder();
    }

    public ShareItemModel2 setIcon(Drawable drawable) {
        this.onMutation();
        super.setDrawable(drawable);
        return this;
    }

    public ShareItemModel2 id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Hands every number to the superclass varargs id, which derives a single id from them.
     */
    public ShareItemModel2 setValues(final Number... values) {
        super.id(values);
        return this;
    }

    /**
     * Adds to the controller first, then records the state that the later bind checks compare
     * against.
     */
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
    }

    /**
     * Fails through Epoxy validation if any field changed between addTo and this bind at the given
     * position.
     */
    public void handlePreBind(EpoxyViewHolder holder, Holder target, int position) {
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The listener runs before the check, so a listener that edits the model during bind is caught
     * here.
     */
    public void handlePostBind(Holder holder, int position) {
        OnModelBoundListener<ShareItemModel2, Holder> boundListener = this.onBindListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }

        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The listener, if set, is told before the superclass handler runs.
     */
    public void onVisibilityStateChanged(int visibilityState, Holder view) {
        OnModelVisibilityStateChangedListener<ShareItemModel2, Holder> stateListener = this.onVisibilityStateChangedListener;
        if (stateListener != null) {
            stateListener.onVisibilityStateChanged(this, view, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, view);
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Holder view) {
        OnModelVisibilityChangedListener<ShareItemModel2, Holder> visibilityListener = this.onVisibilityChangedListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(this, view, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }
}
