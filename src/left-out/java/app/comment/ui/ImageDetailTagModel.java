/*
 * Describes an Epoxy row for tag, location and elite-level details. Each ImageDetailTagBuilder
 * setter forwards to an apply method, which calls onMutation() and then writes a ProfileTagModel
 * property. Several of these routes cross names: setLocationName writes the hash tag name, and
 * setHasLocation writes the show-tag flag. equals and hashCode compare seven getter values, but
 * for the four listener fields they count only whether each one is set. Lifecycle hooks run the
 * optional listeners and, around binding, check that the model has not changed since addTo.
 */
package app.comment.ui;

public class ImageDetailTagModel extends ProfileTagModel implements com.airbnb.epoxy.GeneratedModel<ProfileTagModel.ProfileTagHolder>, ImageDetailTagBuilder {
    /**
     * Optional lifecycle callbacks, null until assigned. Only their presence affects equals and
     * hashCode.
     */
    public com.airbnb.epoxy.OnModelBoundListener<ImageDetailTagModel, ProfileTagHolder> onBindListener;

    public com.airbnb.epoxy.OnModelUnboundListener<ImageDetailTagModel, ProfileTagHolder> onUnbindListener;

    /**
     * This field holds the OnModelVisibilityStateChangedListener type and is called from
     * onVisibilityStateChanged. The next field is the percentage-based listener that
     * onVisibilityChanged calls.
     */
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ImageDetailTagModel, ProfileTagHolder> onVisibilityChangedListener;

    public com.airbnb.epoxy.OnModelVisibilityChangedListener<ImageDetailTagModel, ProfileTagHolder> onVisibilityStateChangedListener;

    /**
     * The location name reaches the superclass through setHashTagName.
     */
    @Override
    public ImageDetailTagBuilder setLocationName(String locationName) {
        applyLocationName(locationName);
        return this;
    }

    /**
     * The location id reaches the superclass through setTagText.
     */
    @Override
    public ImageDetailTagBuilder setLocationId(String locationId) {
        applyLocationId(locationId);
        return this;
    }

    /**
     * The tag name reaches the superclass through setPoiName.
     */
    @Override
    public ImageDetailTagBuilder setTagName(String tagName) {
        applyTagName(tagName);
        return this;
    }

    @Override
    public void unbind(ProfileTagHolder holder) {
        // The superclass unbinds before the unbind listener runs.
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener<ImageDetailTagModel, ProfileTagHolder> onUnbindListener = this.onUnbindListener;
        if (onUnbindListener != null) {
            onUnbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageDetailTagModel)) return false;
        if (!super.equals(o)) return false;
        ImageDetailTagModel that = (ImageDetailTagModel) o;
        // A listener that is set on one model but not the other makes the models unequal. Two
        // different non-null listeners still count as equal.
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener== null) != (that.onUnbindListener== null)) return false;
        if ((onVisibilityChangedListener== null) != (that.onVisibilityChangedListener== null)) return false;
        if ((onVisibilityStateChangedListener== null) != (that.onVisibilityStateChangedListener== null)) return false;
        if (getTagName() != null ? !getTagName().equals(that.getTagName()) : that.getTagName() != null) return false;
        if (getTagId() != null ? !getTagId().equals(that.getTagId()) : that.getTagId() != null) return false;
        // Primitive values use != directly. The string values around them use a null-safe equals,
        // where two nulls match.
        if (getEliteLevel() != that.getEliteLevel()) return false;
        if (getShowTag() != that.getShowTag() ) return false;
        if (getShowLocation() != that.getShowLocation()) return false;
        if (getLocationName() != null ? !getLocationName().equals(that.getLocationName()) : that.getLocationName() != null)
            return false;
        if (getPoiName() != null ? !getPoiName().equals(that.getPoiName()) : that.getPoiName() != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (getTagName() != null ? getTagName().hashCode() : 0);
        result = 31 * result + (getTagId() != null ? getTagId().hashCode() : 0);
        // The elite level enters the hash as its raw int. Example: with result 10 and level 3,
        // this step gives 31*10+3 = 313.
        result = 31 * result + getEliteLevel();
        // Booleans add 1 for true and 0 for false.
        result = 31 * result + (getShowTag() ? 1 : 0);
        result = 31 * result + (getShowLocation() ? 1 : 0);
        result = 31 * result + (getLocationName() != null ? getLocationName().hashCode() : 0);
        result = 31 * result + (getPoiName() != null ? getPoiName().hashCode() : 0);

        return result;
    }

    /**
     * Passes the level to setEliteLevel through applyEliteStatus, with no range check at this
     * point.
     */
    @Override
    public ImageDetailTagBuilder setEliteStatus(int eliteStatus) {
        applyEliteStatus(eliteStatus);
        return this;
    }

    /**
     * The hashtag flag is stored in the show-location property through applyHasHashTag.
     */
    @Override
    public ImageDetailTagBuilder setHasHashTag(boolean hasHashTag) {
        applyHasHashTag(hasHashTag);
        return this;
    }

    /**
     * The location flag is stored in the show-tag property through applyHasLocation.
     */
    @Override
    public ImageDetailTagBuilder setHasLocation(boolean hasLocation) {
        applyHasLocation(hasLocation);
        return this;
    }

    /**
     * Labels follow the builder names, but the values come from ProfileTagModel getters, so
     * locationId prints getPoiName() and hasHashTag prints getShowTag().
     */
    @Override
    public String toString() {
        return "ImageDetailTagHolder_{"
                + "tagName=" + getTagName()
                + ", tagId=" + getTagId()
                + ", eliteStatus=" + getEliteLevel()
                + ", hasHashTag=" + getShowTag()
                + ", hasLocation=" + getShowLocation()
                + ", locationName=" + getLocationName()
                + ", locationId=" + getPoiName()
                + "}" + super.toString();
    }

    /**
     * The tag id is stored through setLocationName2.
     */
    @Override
    public ImageDetailTagBuilder setTagId(String tagId) {
        applyTagId(tagId);
        return this;
    }

    public ImageDetailTagModel applyLocationName(String locationName) {
        // Every field setter calls onMutation() before writing the superclass field. applyId and
        // applyLayoutText do not.
        onMutation();
        super.setHashTagName(locationName);
        return this;
    }

    public ImageDetailTagModel applyLocationId(String locationId) {
        onMutation();
        super.setTagText(locationId);
        return this;
    }

    public ImageDetailTagModel applyTagName(String tagName) {
        onMutation();
        super.setPoiName(tagName);
        return this;
    }

    public ImageDetailTagModel applyHasLocation(boolean hasLocation) {
        onMutation();
        super.setShowTag(hasLocation);
        return this;
    }

    /**
     * Returns a new holder each time Epoxy asks for one.
     */
    @Override
    protected ProfileTagHolder createNewHolder(android.view.ViewParent parent) {
        return new ProfileTagHolder();
    }

    /**
     * Stores the level unchanged, so a negative value or any other int is accepted here.
     */
    public ImageDetailTagModel applyEliteStatus(int eliteStatus) {
        onMutation();
        super.setEliteLevel(eliteStatus);
        return this;
    }

    public ImageDetailTagModel applyHasHashTag(boolean hasHashTag) {
        onMutation();
        super.setShowLocation(hasHashTag);
        return this;
    }

    /**
     * Writes setLocationName2, not a tag-id setter.
     */
    public ImageDetailTagModel applyTagId(String tagId) {
        onMutation();
        super.setLocationName2(tagId);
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
     * Text ids pass through applyLayoutText to the superclass id(CharSequence).
     */
    @Override
    public ImageDetailTagBuilder setLayoutText(CharSequence layoutText) {
        applyLayoutText(layoutText);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Adds the model to the controller, then records it for Epoxy's debug validation. The bind
        // hooks depend on that record.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Reports any change made between addTo and binding.
     */
    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, ProfileTagHolder view, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bind listener runs before the check, so a change it makes is reported as a change during
     * bind.
     */
    @Override
    public void handlePostBind(final ProfileTagHolder holder, int position) {
        com.airbnb.epoxy.OnModelBoundListener<ImageDetailTagModel, ProfileTagHolder> onBindListener = this.onBindListener;
        if (onBindListener != null) {
            onBindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, ProfileTagHolder view) {
        // The listener runs before the superclass here, the reverse of the order in unbind().
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ImageDetailTagModel, ProfileTagHolder> onVisibilityChangedListener = this.onVisibilityChangedListener;
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.onVisibilityStateChanged(this, view, position);
        }
        super.onVisibilityStateChanged(position, view);
    }

    /**
     * Passes Epoxy's visibility percentages and visible pixel sizes to the listener, then to the
     * superclass.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible,
                  int totalWidthVisible, ProfileTagHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityChangedListener<ImageDetailTagModel, ProfileTagHolder> onVisibilityStateChangedListener = this.onVisibilityStateChangedListener;
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
    }

    public ImageDetailTagModel applyId(long id) {
        // The superclass id(long) sets the id Epoxy uses to match this row across rebuilds.
        super.id(id);
        return this;
    }

    public ImageDetailTagModel applyLayoutText(CharSequence layoutText) {
        // Epoxy turns the text into the model's long id, so equal strings give equal ids.
        super.id(layoutText);
        return this;
    }

    /**
     * The layout used for this row when no other layout has been set.
     */
    @Override
    protected int getDefaultLayout() {
        return R.layout.item_image_detail_tag_layout;
    }
}
