/*
 * Epoxy list model for one image on a detail page, built on PlayerController and bound to a
 * PlayerController.ImageHolder. Each builder setter calls onMutation before it writes the value
 * into the parent. addTo records the model's state once it joins a controller, and the pre-bind
 * and post-bind hooks then check that this state has not changed. Four optional listener fields
 * are called around the parent's bind, unbind and visibility callbacks. equals and hashCode cover
 * listener presence and every stored value, so Epoxy's diffing can tell when a row must be
 * rebound.
 */
package app.comment.ui;

import android.view.MotionEvent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.main.feed.Feed;
import com.zensarel.hlg.model.media.ImageInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class ImageDetailViewHolder extends PlayerController
        implements GeneratedModel<PlayerController.ImageHolder>, ImageDetailMediaBuilder {
    /**
     * Called with the model, holder and position after each bind, before the post-bind check. Null
     * means no callback, and only that null-ness takes part in equals and hashCode.
     */
    public OnModelBoundListener<ImageDetailViewHolder, PlayerController.ImageHolder> bindListener_epoxyGeneratedModel;
    /**
     * Told about a holder only after the parent's unbind has finished with it.
     */
    public OnModelUnboundListener<ImageDetailViewHolder, PlayerController.ImageHolder> detachListener_epoxyGeneratedModel;
    /**
     * Receives visibility-state changes before the parent handles them.
     */
    public OnModelVisibilityStateChangedListener<ImageDetailViewHolder, PlayerController.ImageHolder> visibilityChangedListener_epoxyGeneratedModel;
    /**
     * Receives position and size changes before the parent handles them.
     */
    public OnModelVisibilityChangedListener<ImageDetailViewHolder, PlayerController.ImageHolder> boundVisibilityListener_epoxyGeneratedModel;

    @Override
    public PlayerController.ImageHolder createNewHolder() {
        // A fresh holder each time Epoxy asks, so no view state is shared between rows.
        return new PlayerController.ImageHolder();
    }

    @Override
    public int getDefaultLayout() {
        // Layout resource inflated for this model when no other layout is given.
        return 2131493344;
    }

    @Override
    public ImageDetailViewHolder id(long id) {
        // Delegates to Epoxy's id and narrows the return type, so id calls chain with the setters
        // below.
        super.id(id);
        return this;
    }

    @Override
    public ImageDetailViewHolder id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public ImageDetailViewHolder setImage(ImageInfo detailImage) {
        // onMutation runs before the write, so a change to a model already added to a controller
        // is reported before any value is stored.
        onMutation();
        super.setImageInfo(detailImage);
        return this;
    }

    @Override
    public ImageDetailViewHolder setCoverUrl(String pageSource) {
        onMutation();
        // The string is kept as the parent's page source; equals, hashCode and toString read it
        // back through getPageSource.
        super.setPageSource(pageSource);
        return this;
    }

    @Override
    public ImageDetailViewHolder setVideoUrl(String label) {
        onMutation();
        // The argument is kept as the parent's label, which getLabel returns for equality and
        // printing.
        super.setLabel(label);
        return this;
    }

    @Override
    public ImageDetailViewHolder setFeed(Feed feed) {
        onMutation();
        super.setCurrentFeed(feed);
        return this;
    }

    @Override
    public ImageDetailViewHolder setOnClick(Function0<Unit> singleTapAction) {
        onMutation();
        // This tap action and the two actions below are compared with their own equals in equals,
        // not only for presence as the listener fields are.
        super.setSingleTapAction(singleTapAction);
        return this;
    }

    @Override
    public ImageDetailViewHolder setOnDoubleTap(Function0<Unit> doubleTapAction) {
        onMutation();
        super.setDoubleTapAction(doubleTapAction);
        return this;
    }

    @Override
    public ImageDetailViewHolder setOnTouch(Function1<? super MotionEvent, Unit> touchAction) {
        onMutation();
        super.setTouchAction(touchAction);
        return this;
    }

    @Override
    public ImageDetailViewHolder setMuted(boolean openComment) {
        onMutation();
        super.setOpenComment(openComment);
        return this;
    }

    @Override
    public ImageDetailViewHolder setPosition(int position) {
        onMutation();
        super.setIndex(position);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model first. addWithDebugValidation then takes its current
        // hashCode as the baseline that both bind hooks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, PlayerController.ImageHolder holder, int position) {
        // With debug validation on, this throws when the hashCode no longer matches the one taken
        // in addTo, that is, when a setter ran after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void onVisibilityChanged(float topVal, float leftVal, int width, int height, PlayerController.ImageHolder holder) {
        // The listener runs before the parent's own visibility handling.
        if (boundVisibilityListener_epoxyGeneratedModel != null) {
            boundVisibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, holder, topVal, leftVal, width, height);
        }
        super.onVisibilityChanged(topVal, leftVal, width, height, holder);
    }

    @Override
    public void handlePostBind(final PlayerController.ImageHolder holder, int position) {
        // The bound listener runs before the check below. If it changes the model, that check
        // fails with the during-bind message.
        if (bindListener_epoxyGeneratedModel != null) {
            bindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
        }

        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(final PlayerController.ImageHolder holder) {
        // The parent releases the holder first, so the detach listener sees a holder that is
        // already unbound.
        super.unbind(holder);

        if (detachListener_epoxyGeneratedModel != null) {
            detachListener_epoxyGeneratedModel.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, PlayerController.ImageHolder holder) {
        // The listener sees the new state before the parent acts on it.
        if (visibilityChangedListener_epoxyGeneratedModel != null) {
            visibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public boolean equals(Object o) {
        // The cheap checks come first: identity, type, then the parent's fields, before any of
        // this class's own values are compared.
        if (o == this) {
            return true;
        }
        if (!(o instanceof ImageDetailViewHolder)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ImageDetailViewHolder that = (ImageDetailViewHolder) o;

        // Listeners count only as set or unset, so replacing one non-null listener with another
        // leaves the models equal.
        if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((detachListener_epoxyGeneratedModel == null) != (that.detachListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityChangedListener_epoxyGeneratedModel == null) != (that.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((boundVisibilityListener_epoxyGeneratedModel == null) != (that.boundVisibilityListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // This comparison and the ones below are null-safe: two nulls match, and null against a
        // non-null value does not.
        if (getImageInfo() != null ? !getImageInfo().equals(that.getImageInfo()) : that.getImageInfo() != null) {
            return false;
        }
        if (getLabel() != null ? !getLabel().equals(that.getLabel()) : that.getLabel() != null) {
            return false;
        }
        if (getFeed() != null ? !getFeed().equals(that.getFeed()) : that.getFeed() != null) {
            return false;
        }
        if (getPageSource() != null ? !getPageSource().equals(that.getPageSource()) : that.getPageSource() != null) {
            return false;
        }
        // Position is an int, so it is compared with != rather than equals.
        if (getPosition() != that.getPosition()) {
            return false;
        }
        if (isCommentClick() != that.isCommentClick()) {
            return false;
        }
        if (getSingleTapAction() != null ? !getSingleTapAction().equals(that.getSingleTapAction()) : that.getSingleTapAction() != null) {
            return false;
        }
        if (getDoubleTapAction() != null ? !getDoubleTapAction().equals(that.getDoubleTapAction()) : that.getDoubleTapAction() != null) {
            return false;
        }
        if (getTouchAction() != null ? !getTouchAction().equals(that.getTouchAction()) : that.getTouchAction() != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds in the same fields that equals compares, so equal models get equal hashes.
        // Example: a parent hash of 1 with only the bind listener set gives 31*1+1=32, then
        // 32*31+0=992 after the unset detach listener. Int overflow wraps, which is harmless for a
        // hash.
        int result = super.hashCode();
        result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (detachListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (boundVisibilityListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (getImageInfo() != null ? getImageInfo().hashCode() : 0);
        result = 31 * result + (getLabel() != null ? getLabel().hashCode() : 0);
        result = 31 * result + (getFeed() != null ? getFeed().hashCode() : 0);
        result = 31 * result + (getPageSource() != null ? getPageSource().hashCode() : 0);
        result = 31 * result + getPosition();
        result = 31 * result + (isCommentClick() ? 1 : 0);
        result = 31 * result + (getSingleTapAction() != null ? getSingleTapAction().hashCode() : 0);
        result = 31 * result + (getDoubleTapAction() != null ? getDoubleTapAction().hashCode() : 0);
        result = 31 * result + (getTouchAction() != null ? getTouchAction().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the data fields but none of the listeners or actions, then appends the parent's
        // string.
        return "ImageDetailViewHolder_{"
                + "detailImage=" + getImageInfo()
                + ", label=" + getLabel()
                + ", feed=" + getFeed()
                + ", pageSource=" + getPageSource()
                + ", index=" + getPosition()
                + ", openComment=" + isCommentClick()
                + "}" + super.toString();
    }
}
