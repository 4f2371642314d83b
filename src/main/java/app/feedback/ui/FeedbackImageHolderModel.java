/*
 * Epoxy list model for one feedback image. It adds chainable setters for the id, uri, context and
 * the picture and delete click listeners, optional lifecycle listeners, and Epoxy's debug checks.
 * Setters that change shown state call onMutation first. addTo records the model, and the pre- and
 * post-bind hooks check that it was not changed after being added or while being bound. equals and
 * hashCode cover the shown fields and whether each listener is set, which is how Epoxy decides
 * whether a row needs rebinding.
 */
package app.feedback.ui;

import android.view.ViewParent;
import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class FeedbackImageHolderModel extends ImageModel implements GeneratedModel<ImageModel.ImageHolder>, FeedbackImageHolderBuilder {
    /**
     * Optional hooks for bind, unbind and visibility. equals and hashCode look only at whether
     * each one is set, not at which listener it is.
     */
    public OnModelBoundListener<FeedbackImageHolderModel, ImageHolder> bindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<FeedbackImageHolderModel, ImageHolder> unbindListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<FeedbackImageHolderModel, ImageHolder> visibilityStateListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<FeedbackImageHolderModel, ImageHolder> visibilityListener_epoxyGeneratedModel;

    @Override
    protected int getDefaultLayout() {
        return 2131493329;
    }

    @Override
    public EpoxyModel id(long id) {
        // applyId calls super.id, not this.id, so routing through it does not recurse.
        applyId(id);
        return this;
    }

    @Override
    public FeedbackImageHolderBuilder setId(long id) {
        return applyId(id);
    }

    public FeedbackImageHolderModel applyId(long id) {
        super.id(id);
        return this;
    }
    @Override
    public FeedbackImageHolderBuilder setUri(String uri) {
        return applyUri(uri);
    }

    public FeedbackImageHolderModel applyUri(String uri) {
        // onMutation runs before the field is written, so Epoxy can flag a change made after the
        // model was added to a controller.
        onMutation();
        this.uri = uri;
        return this;
    }

    public FeedbackImageHolderModel applyContext(Context context) {
        onMutation();
        this.context = context;
        return this;
    }

    @Override
    public FeedbackImageHolderBuilder setContext(Context context) {
        return applyContext(context);
    }

    public FeedbackImageHolderModel applyOnClickPicListener(View.OnClickListener onClickPicListener) {
        onMutation();
        // Stored through ImageModel's setter. equals, hashCode and toString read it back through
        // getImageClickListener.
        super.setImageClickListener(onClickPicListener);
        return this;
    }

    @Override
    public FeedbackImageHolderBuilder setOnClickPicListener(View.OnClickListener onClickPicListener) {
        return applyOnClickPicListener(onClickPicListener);
    }

    public FeedbackImageHolderModel applyOnClickDelListener(View.OnClickListener onClickDelListener) {
        onMutation();
        super.setDeleteClickListener(onClickDelListener);
        return this;
    }

    @Override
    public FeedbackImageHolderBuilder setOnClickDelListener(View.OnClickListener onClickDelListener) {
        return applyOnClickDelListener(onClickDelListener);
    }

    public FeedbackImageHolderModel applyIds(Number... ids) {
        // The base class combines these numbers into one id.
        super.id(ids);
        return this;
    }

    @Override
    public FeedbackImageHolderBuilder setIds(Number[] ids) {
        return applyIds(ids);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the base addTo and records the state that the later bind checks compare
        // against.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ImageHolder object, int position) {
        // A change made between addTo and binding fails here, with the position in the message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ImageHolder object, int position) {
        // The listener runs before the check, so a listener that changes the model is reported as
        // a change during bind.
        if (bindListener_epoxyGeneratedModel != null) {
            bindListener_epoxyGeneratedModel.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, ImageHolder object) {
        // The listener sees the new state before ImageModel's own handling runs.
        if (visibilityStateListener_epoxyGeneratedModel != null) {
            visibilityStateListener_epoxyGeneratedModel.onVisibilityStateChanged(this, object, visibilityState);
        }

        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, ImageHolder object) {
        if (visibilityListener_epoxyGeneratedModel != null) {
            visibilityListener_epoxyGeneratedModel.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth
                    , visibleHeight, visibleWidth);
        }

        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void unbind(ImageHolder object) {
        // Opposite order to bind: ImageModel's unbind runs first, then the listener is told.
        super.unbind(object);
        if (unbindListener_epoxyGeneratedModel != null) {
            unbindListener_epoxyGeneratedModel.onModelUnbound(this, object);
        }

    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof FeedbackImageHolderModel)) return false;
        if (!super.equals(o)) return false;
        FeedbackImageHolderModel that = (FeedbackImageHolderModel) o;
        // Two models with different non-null listeners in the same slot still pass these checks,
        // because only whether a listener is set is compared.
        if ((bindListener_epoxyGeneratedModel == null) != (that.bindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((unbindListener_epoxyGeneratedModel == null) != (that.unbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityStateListener_epoxyGeneratedModel == null) != (that.visibilityStateListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((visibilityListener_epoxyGeneratedModel == null) != (that.visibilityListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (context != null ? !context.equals(that.context) : that.context != null) {
            return false;
        }
        if (uri != null ? !uri.equals(that.uri) : that.uri != null) {
            return false;
        }
        if (getImageClickListener() != null ? !getImageClickListener().equals(that.getImageClickListener()) : that.getImageClickListener() != null) {
            return false;
        }
        if (getDeleteClickListener() != null ? !getDeleteClickListener().equals(that.getDeleteClickListener()) : that.getDeleteClickListener() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals so that equal models hash equally. Example: with base hash h and only the
        // bind listener set, the first step gives 31*h + 1, and the next three steps multiply by
        // 31 and add 0.
        int result = super.hashCode();
        result = 31 * result + (bindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unbindListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (visibilityListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (context != null ? context.hashCode() : 0);
        result = 31 * result + (uri != null ? uri.hashCode() : 0);
        result = 31 * result + (getImageClickListener() != null ? getImageClickListener().hashCode() : 0);
        result = 31 * result + (getDeleteClickListener() != null ? getDeleteClickListener().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "FeedbackImageHolder_{"
                + "context=" + context
                + ", uri=" + uri
                + ", onClickPicListener=" + getImageClickListener()
                + ", onClickDelListener=" + getDeleteClickListener()
                + "}"
                + super.toString();
    }

    @Override
    protected ImageHolder createNewHolder(ViewParent parent) {
        // Each call returns a new holder that has not yet been bound.
        return new ImageHolder();
    }
}
