package app.comment.ui;

/**
 * Binds ProfileTagHolder to item_image_detail_tag_layout. The builder setters forward to apply
 * methods, and those write superclass fields whose names differ from the setter names.
 */
public class ImageDetailTagModel extends ProfileTagModel implements g.b.a.U<ProfileTagModel.ProfileTagHolder>, ImageDetailTagBuilder {
    public g.b.a.ha<ImageDetailTagModel, ProfileTagHolder> onBindListener;

    public g.b.a.la<ImageDetailTagModel, ProfileTagHolder> onUnbindListener;

    public g.b.a.na<ImageDetailTagModel, ProfileTagHolder> onVisibilityChangedListener;

    public g.b.a.ma<ImageDetailTagModel, ProfileTagHolder> onVisibilityStateChangedListener;

    @Override
    public ImageDetailTagBuilder setLocationName(String locationName) {
        // Ends in setHashTagName.
        applyLocationName(locationName);
        return this;
    }

    @Override
    public ImageDetailTagBuilder setLocationId(String locationId) {
        // Ends in setTagText through applyLocationId.
        applyLocationId(locationId);
        return this;
    }

    @Override
    public ImageDetailTagBuilder setTagName(String tagName) {
        // Ends in setPoiName, so the tag name is compared and hashed as getPoiName().
        applyTagName(tagName);
        return this;
    }

    @Override
    public void e(ProfileTagHolder holder) {
        // The superclass unbind runs first. After it, the unbind listener, if set, gets this model
        // and the holder.
        super.e(holder);
        g.b.a.la<ImageDetailTagModel, ProfileTagHolder> onUnbindListener = this.onUnbindListener;
        if (onUnbindListener != null) {
            onUnbindListener.a(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ImageDetailTagModel)) return false;
        if (!super.equals(o)) return false;
        ImageDetailTagModel that = (ImageDetailTagModel) o;
        // Listeners are compared only by whether they are set. Two different non-null listeners
        // leave the models equal.
        if ((onBindListener == null) != (that.onBindListener == null)) return false;
        if ((onUnbindListener== null) != (that.onUnbindListener== null)) return false;
        if ((onVisibilityChangedListener== null) != (that.onVisibilityChangedListener== null)) return false;
        if ((onVisibilityStateChangedListener== null) != (that.onVisibilityStateChangedListener== null)) return false;
        if (getTagName() != null ? !getTagName().equals(that.getTagName()) : that.getTagName() != null) return false;
        if (getTagId() != null ? !getTagId().equals(that.getTagId()) : that.getTagId() != null) return false;
        // Elite level and both flags are primitives, so they are compared with != and need no null
        // check.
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
        // Listener presence adds 1 or 0, mirroring equals.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (getTagName() != null ? getTagName().hashCode() : 0);
        result = 31 * result + (getTagId() != null ? getTagId().hashCode() : 0);
        // The elite level is added as its raw int. For example, a running result of 1 and a level
        // of 3 give 31 * 1 + 3 = 34. Overflow wraps, which is harmless for hashing.
        result = 31 * result + getEliteLevel();
        result = 31 * result + (getShowTag() ? 1 : 0);
        result = 31 * result + (getShowLocation() ? 1 : 0);
        result = 31 * result + (getLocationName() != null ? getLocationName().hashCode() : 0);
        result = 31 * result + (getPoiName() != null ? getPoiName().hashCode() : 0);

        return result;
    }

    @Override
    public ImageDetailTagBuilder setEliteStatus(int eliteStatus) {
        // Ends in setEliteLevel, so getEliteLevel() returns this value.
        applyEliteStatus(eliteStatus);
        return this;
    }

    @Override
    public ImageDetailTagBuilder setHasHashTag(boolean hasHashTag) {
        // Ends in setShowLocation, so getShowLocation() carries this flag.
        applyHasHashTag(hasHashTag);
        return this;
    }

    @Override
    public ImageDetailTagBuilder setHasLocation(boolean hasLocation) {
        // Ends in setShowTag, so getShowTag() carries this flag.
        applyHasLocation(hasLocation);
        return this;
    }

    @Override
    public String toString() {
        // The labels follow the getters, not the builder setters. For example, hasHashTag prints
        // getShowTag(), which applyHasLocation writes.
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

    @Override
    public ImageDetailTagBuilder setTagId(String tagId) {
        // Ends in setLocationName2 through applyTagId.
        applyTagId(tagId);
        return this;
    }

    public ImageDetailTagModel applyLocationName(String locationName) {
        // Every field setter calls h() before writing the superclass field. applyId and
        // applyLayoutText do not.
        h();
        super.setHashTagName(locationName);
        return this;
    }

    public ImageDetailTagModel applyLocationId(String locationId) {
        h();
        super.setTagText(locationId);
        return this;
    }

    public ImageDetailTagModel applyTagName(String tagName) {
        h();
        super.setPoiName(tagName);
        return this;
    }

    public ImageDetailTagModel applyHasLocation(boolean hasLocation) {
        h();
        super.setShowTag(hasLocation);
        return this;
    }

    @Override
    public ProfileTagHolder j() {
        return new ProfileTagHolder();
    }

    public ImageDetailTagModel applyEliteStatus(int eliteStatus) {
        h();
        super.setEliteLevel(eliteStatus);
        return this;
    }

    public ImageDetailTagModel applyHasHashTag(boolean hasHashTag) {
        h();
        super.setShowLocation(hasHashTag);
        return this;
    }

    public ImageDetailTagModel applyTagId(String tagId) {
        h();
        super.setLocationName2(tagId);
        return this;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel a_6(long id) {
        applyId(id);
        return this;
    }

    @Override
    public ImageDetailTagBuilder setLayoutText(CharSequence layoutText) {
        applyLayoutText(layoutText);
        return this;
    }

    @Override
    public void a(com.airbnb.epoxy.EpoxyController controller) {
        super.a(controller);
        b(controller);
    }

    @Override
    public void a(com.airbnb.epoxy.EpoxyViewHolder holder, ProfileTagHolder view, int position) {
        a("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void a(final ProfileTagHolder holder, int position) {
        // The bind listener, if set, runs before the call that carries the during-bind message,
        // with the same position.
        g.b.a.ha<ImageDetailTagModel, ProfileTagHolder> onBindListener = this.onBindListener;
        if (onBindListener != null) {
            onBindListener.a(this, holder, position);
        }
        a("The model was changed during the bind call.", position);
    }

    @Override
    public void a(int position, ProfileTagHolder view) {
        // The listener runs before the superclass here, the reverse of the order in e().
        g.b.a.na<ImageDetailTagModel, ProfileTagHolder> onVisibilityChangedListener = this.onVisibilityChangedListener;
        if (onVisibilityChangedListener != null) {
            onVisibilityChangedListener.a(this, view, position);
        }
        super.a(position, view);
    }

    @Override
    public void a(float percentVisibleHeight, float percentVisibleWidth, int totalHeightVisible,
                  int totalWidthVisible, ProfileTagHolder holder) {
        // The listener receives all four measurements before the superclass handles them.
        g.b.a.ma<ImageDetailTagModel, ProfileTagHolder> onVisibilityStateChangedListener = this.onVisibilityStateChangedListener;
        if (onVisibilityStateChangedListener != null) {
            onVisibilityStateChangedListener.a(this, holder, percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible);
        }
        super.a(percentVisibleHeight, percentVisibleWidth, totalHeightVisible, totalWidthVisible, holder);
    }

    public ImageDetailTagModel applyId(long id) {
        super.a_6(id);
        return this;
    }

    public ImageDetailTagModel applyLayoutText(CharSequence layoutText) {
        super.a_7(layoutText);
        return this;
    }

    @Override
    public int a() {
        return R.layout.item_image_detail_tag_layout;
    }
}
