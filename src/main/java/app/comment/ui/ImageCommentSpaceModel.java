/*
 * Describes an Epoxy spacer row with a height, an optional background resource and an empty-state
 * flag. Each ImageCommentSpaceBuilder setter forwards to an apply method, which calls onMutation()
 * and then writes a SpaceModel property. equals and hashCode cover those three values, but for the
 * four listener fields they count only whether each one is set. addTo registers the model for
 * debug validation, and handlePreBind and handlePostBind then report any change made after it was
 * added.
 */
package app.comment.ui;

public class ImageCommentSpaceModel extends SpaceModel implements com.airbnb.epoxy.GeneratedModel<SpaceModel.SpaceHolder>, ImageCommentSpaceBuilder {
    /**
     * Optional lifecycle callbacks, null until assigned. Their presence, not their identity,
     * enters equals and hashCode.
     */
    public com.airbnb.epoxy.OnModelBoundListener<ImageCommentSpaceModel, SpaceModel.SpaceHolder> onBindListener;

    public com.airbnb.epoxy.OnModelUnboundListener<ImageCommentSpaceModel, SpaceModel.SpaceHolder> onUnbindListener;

    /**
     * This field holds the OnModelVisibilityStateChangedListener type and is called from
     * onVisibilityStateChanged. The next field is called from onVisibilityChanged.
     */
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ImageCommentSpaceModel, SpaceModel.SpaceHolder> onVisibilityChangedListener;

    public com.airbnb.epoxy.OnModelVisibilityChangedListener<ImageCommentSpaceModel, SpaceModel.SpaceHolder> onVisibilityStateChangedListener;

    /**
     * The background is a nullable Integer, stored through applyBackground into setBackgroundRes.
     */
    @Override
    public ImageCommentSpaceBuilder setBackground2(Integer background) {
        applyBackground(background);
        return this;
    }

    @Override
    public void unbind(SpaceHolder holder) {
        // The superclass unbinds before the optional listener runs.
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<ImageCommentSpaceModel, SpaceHolder> onUnbindListener = this.onUnbindListener;
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageCommentSpaceModel)) return false;
        if (!super.equals(o)) return false;
        ImageCommentSpaceModel that = (ImageCommentSpaceModel) o;
        // Two models holding different non-null listeners still compare equal. Only a set listener
        // against an unset one makes them differ.
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener== null) != (that.onUnbindListener== null)) return false;
        if ((onVisibilityChangedListener== null) != (that.onVisibilityChangedListener== null)) return false;
        if ((onVisibilityStateChangedListener== null) != (that.onVisibilityStateChangedListener== null)) return false;
        // The flag and the height use != directly. The nullable background uses a null-safe
        // equals, where two nulls match.
        if (getShowEmpty() != that.getShowEmpty()) return false;
        if (getSpaceHeight() != that.getSpaceHeight()) return false;
        if (getBackgroundRes() != null ? !getBackgroundRes().equals(that.getBackgroundRes()) : that.getBackgroundRes() != null)
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Folds each term in as result = 31 * result + term. Example: with result 7 before the
        // height step and a height of 16, that step gives 31*7+16 = 233.
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (getShowEmpty() ? 1 : 0);
        result = 31 * result + getSpaceHeight();
        // A null background adds 0. Otherwise the Integer's own hash, its int value, is added.
        result = 31 * result + (getBackgroundRes() != null ? getBackgroundRes().hashCode() : 0);

        return result;
    }

    /**
     * The height is stored through applyLayoutHeight into setSpaceHeight.
     */
    @Override
    public ImageCommentSpaceBuilder setLayoutHeight(int layoutHeight) {
        applyLayoutHeight(layoutHeight);
        return this;
    }

    /**
     * Only defers to the superclass getter, which equals, hashCode and toString all use.
     */
    @Override
    public boolean getShowEmpty() {
        return super.getShowEmpty();
    }

    /**
     * Labels follow the builder names: isEmpty prints getShowEmpty() and background prints
     * getBackgroundRes().
     */
    @Override
    public String toString() {
        return "ImageCommentSpaceHolder_{"
                + "isEmpty=" + getShowEmpty()
                + ", layoutHeight=" + getSpaceHeight()
                + ", background=" + getBackgroundRes()
                + "}" + super.toString();
    }

    /**
     * The empty-state flag is stored through applyIsEmpty into setShowEmpty.
     */
    @Override
    public ImageCommentSpaceBuilder setIsEmpty(boolean isEmpty) {
        applyIsEmpty(isEmpty);
        return this;
    }

    public ImageCommentSpaceModel applyLayoutHeight(int layoutHeight) {
        // Every field setter calls onMutation() before writing. applyId and applyLayoutText skip it.
        onMutation();
        super.setSpaceHeight(layoutHeight);
        return this;
    }

    /**
     * Returns a new holder each time Epoxy needs one.
     */
    @Override
    protected SpaceHolder createNewHolder(android.view.ViewParent parent) {
        return new SpaceHolder();
    }

    public ImageCommentSpaceModel applyIsEmpty(boolean isEmpty) {
        onMutation();
        super.setShowEmpty(isEmpty);
        return this;
    }

    /**
     * Numeric ids go through applyId, which does not call onMutation().
     */
    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        applyId(id);
        return this;
    }

    /**
     * Text ids go through applyLayoutText to the superclass id(CharSequence).
     */
    @Override
    public ImageCommentSpaceBuilder setLayoutText(CharSequence layoutText) {
        applyLayoutText(layoutText);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Adds the model, then records it for Epoxy's debug validation, which the bind hooks check
        // against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Reports any change made between addTo and binding.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, SpaceHolder view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bind listener runs before the check, so a change it makes is reported as a change during
     * bind.
     */
    @Override
    public void handlePostBind(final SpaceHolder holder, int position) {
        com.airbnb.epoxy.OnModelBoundListener<ImageCommentSpaceModel, SpaceHolder> onBindListener = this.onBindListener;
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, SpaceHolder view) {
        // The listener runs before the superclass, the reverse of the order in unbind().
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ImageCommentSpaceModel, SpaceHolder> onVisibilityChangedListener = this.onVisibilityChangedListener;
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
                  int totalWidthVisible, SpaceHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener<ImageCommentSpaceModel, SpaceHolder> onVisibilityStateChangedListener = this.onVisibilityStateChangedListener;
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
    }

    /**
     * Accepts null. equals and hashCode treat a null background as its own distinct value.
     */
    public ImageCommentSpaceModel applyBackground(Integer background) {
        onMutation();
        super.setBackgroundRes(background);
        return this;
    }

    public ImageCommentSpaceModel applyId(long id) {
        // The superclass id(long) sets the id Epoxy uses to match this row across builds.
        super.id(id);
        return this;
    }

    public ImageCommentSpaceModel applyLayoutText(CharSequence layoutText) {
        // Epoxy hashes the text into the model's long id, so equal strings give equal ids.
        super.id(layoutText);
        return this;
    }

    /**
     * The layout used for this spacer when no other layout has been set.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_image_comemnt_space_laytout;
    }
}
