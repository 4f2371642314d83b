/*
 * Describes an Epoxy row that shows a text with a gravity, a top-margin flag and two gesture
 * callbacks. Each ImageDetailTextBuilder setter calls an apply method, which calls onMutation()
 * and then writes a DetailTextModel property. setOnClickListener stores the double-tap callback,
 * and setOnTouchListener2 stores the on-down callback. equals and hashCode cover those five
 * values, but for the four listener fields they count only whether each one is set. addTo,
 * handlePreBind and handlePostBind let Epoxy detect changes made after the model was added.
 */
package app.comment.ui;

import android.view.ViewParent;
import android.view.MotionEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public class ImageDetailTextModel extends DetailTextModel implements com.airbnb.epoxy.GeneratedModel<DetailTextModel.DetailTextHolder>, ImageDetailTextBuilder {
    /**
     * Optional lifecycle callbacks, null until assigned. Only their presence enters equals and
     * hashCode.
     */
    public com.airbnb.epoxy.OnModelBoundListener<ImageDetailTextModel, DetailTextModel.DetailTextHolder> onBindListener;

    public com.airbnb.epoxy.OnModelUnboundListener<ImageDetailTextModel, DetailTextModel.DetailTextHolder> onUnbindListener;

    /**
     * This field holds the OnModelVisibilityStateChangedListener type and is called by
     * onVisibilityStateChanged. The next field is called by onVisibilityChanged.
     */
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ImageDetailTextModel, DetailTextModel.DetailTextHolder> onVisibilityChangedListener;

    public com.airbnb.epoxy.OnModelVisibilityChangedListener<ImageDetailTextModel, DetailTextModel.DetailTextHolder> onVisibilityStateChangedListener;

    @Override
    public void unbind(DetailTextHolder holder) {
        // The superclass unbinds first, then the optional listener runs.
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<ImageDetailTextModel, DetailTextHolder> onUnbindListener = this.onUnbindListener;
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageDetailTextModel)) return false;
        if (!super.equals(o)) return false;
        ImageDetailTextModel that = (ImageDetailTextModel) o;
        // Listeners are compared only by whether they are set, not by identity.
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener== null) != (that.onUnbindListener== null)) return false;
        if ((onVisibilityChangedListener== null) != (that.onVisibilityChangedListener== null)) return false;
        if ((onVisibilityStateChangedListener== null) != (that.onVisibilityStateChangedListener== null)) return false;
        // The boolean and int values use != directly. Text and callbacks go through a null-safe
        // equals, where two nulls match.
        if (getNoTopMargin() != that.getNoTopMargin()) return false;
        if (getText2() != null ? !getText2().equals(that.getText2()) : that.getText2() != null) return false;
        if (getGravityType() != that.getGravityType()) return false;
        // Callbacks are compared with their own equals. A new function object without its own
        // equals makes the model differ from its previous copy.
        if (getOnDoubleTap() != null ? !getOnDoubleTap().equals(that.getOnDoubleTap()) : that.getOnDoubleTap() != null)
            return false;
        if (getOnDown() != null ? !getOnDown().equals(that.getOnDown()) : that.getOnDown() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each term in as result = 31 * result + term. Example: with super.hashCode() 2, no
        // listeners and a true top-margin flag, the listener steps give 62, 1922, 59582 and
        // 1847042, and the flag step gives 31*1847042+1 = 57258303.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (getNoTopMargin() ? 1 : 0);
        result = 31 * result + (getText2() != null ? getText2().hashCode() : 0);
        // The gravity value is added as its raw int.
        result = 31 * result + getGravityType();
        result = 31 * result + (getOnDoubleTap() != null ? getOnDoubleTap().hashCode() : 0);
        result = 31 * result + (getOnDown() != null ? getOnDown().hashCode() : 0);

        return result;
    }

    /**
     * Only defers to the superclass. equals, hashCode and toString read the flag through this
     * getter.
     */
    @Override
    public boolean getNoTopMargin() {
        return super.getNoTopMargin();
    }

    /**
     * The click callback is stored as the double-tap callback through applyOnClickListener.
     */
    @Override
    public ImageDetailTextBuilder setOnClickListener(Function0<Unit> onClickListener) {
        applyOnClickListener(onClickListener);
        return this;
    }

    /**
     * The touch callback, which receives the MotionEvent, is stored as the on-down callback.
     */
    @Override
    public ImageDetailTextBuilder setOnTouchListener2(Function1<? super MotionEvent, Unit> onTouchListener) {
        applyOnTouchListener(onTouchListener);
        return this;
    }

    /**
     * The text is stored through applyText into setText4.
     */
    @Override
    public ImageDetailTextBuilder text(String text) {
        applyText(text);
        return this;
    }

    @Override
    public String toString() {
        // isTopItem prints getNoTopMargin() and text prints getText2(). The callbacks are left
        // out.
        return "ImageDetailTextHolder_{"
                + "isTopItem=" + getNoTopMargin()
                + ", text=" + getText2()
                + ", gravity=" + getGravityType()
                + "}" + super.toString();
    }

    public ImageDetailTextModel applyText(String text) {
        // Every field setter calls onMutation() before writing. applyId and applyLayoutText do not.
        onMutation();
        super.setText4(text);
        return this;
    }

    /**
     * Numeric ids go through applyId, which skips onMutation().
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        applyId(id);
        return this;
    }

    @Override
    public ImageDetailTextBuilder setGravity(int gravity) {
        applyGravity(gravity);
        return this;
    }

    /**
     * Stores the gravity int unchanged, with no check on its value here.
     */
    public ImageDetailTextModel applyGravity(int gravity) {
        onMutation();
        super.setGravityType(gravity);
        return this;
    }

    /**
     * Returns a new holder each time Epoxy needs one.
     */
    @Override
    protected DetailTextHolder createNewHolder(ViewParent parent) {
        return new DetailTextHolder();
    }

    /**
     * The top-item flag is stored as the no-top-margin property.
     */
    public ImageDetailTextModel applyIsTopItem(boolean isTopItem) {
        onMutation();
        super.setNoTopMargin(isTopItem);
        return this;
    }

    @Override
    public ImageDetailTextBuilder setIsTopItem(boolean isTopItem) {
        applyIsTopItem(isTopItem);
        return this;
    }

    /**
     * Text ids are passed to the superclass id(CharSequence) through applyLayoutText.
     */
    @Override
    public ImageDetailTextBuilder setLayoutText(CharSequence layoutText) {
        applyLayoutText(layoutText);
        return this;
    }

    public ImageDetailTextModel applyOnTouchListener(Function1<? super MotionEvent, Unit> onTouchListener) {
        onMutation();
        super.setOnDown(onTouchListener);
        return this;
    }

    public ImageDetailTextModel applyOnClickListener(Function0<Unit> onClickListener) {
        onMutation();
        super.setOnDoubleTap(onClickListener);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Adds the model, then records it so that the bind hooks can detect later changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Reports any change made between addTo and binding.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, DetailTextHolder view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bind listener runs before the check, so a change it makes fails the check.
     */
    @Override
    public void handlePostBind(final DetailTextHolder holder, int position) {
        com.airbnb.epoxy.OnModelBoundListener<ImageDetailTextModel, DetailTextHolder> onBindListener = this.onBindListener;
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, DetailTextHolder view) {
        // The listener runs before the superclass, the reverse of the order in unbind().
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ImageDetailTextModel, DetailTextHolder> onVisibilityChangedListener = this.onVisibilityChangedListener;
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityStateChanged(this, view, position);
        }
        super.onVisibilityStateChanged(position, view);
    }

    /**
     * Passes visibility percentages and visible pixel sizes to the listener first, then to the
     * superclass.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible,
                  int totalWidthVisible, DetailTextHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener<ImageDetailTextModel, DetailTextHolder> onVisibilityStateChangedListener = this.onVisibilityStateChangedListener;
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
    }

    public ImageDetailTextModel applyId(long id) {
        // The superclass id(long) sets the id Epoxy uses to match this row across builds.
        super.id(id);
        return this;
    }

    public ImageDetailTextModel applyLayoutText(CharSequence layoutText) {
        // Epoxy hashes the text into the model's long id.
        super.id(layoutText);
        return this;
    }

    /**
     * The layout used for this row when no other layout has been set.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_image_detail_text_layout;
    }
}
