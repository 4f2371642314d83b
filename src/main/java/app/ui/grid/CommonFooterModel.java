/*
 * Epoxy model over FooterModel that exposes the CommonFooterBuilder setters and four optional
 * listener fields, each called around bind, unbind or visibility events. The builder names map
 * onto the superclass's own properties: hasMore is stored as loading, networkError as hidden and
 * bottomPadding as height. equals, hashCode and toString read these values back through the
 * matching getters. Each state setter calls onMutation() before it stores the value, and the
 * pre-bind and post-bind checks compare the model with its state when addTo ran, so the setters
 * belong before addTo.
 */
package app.ui.grid;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;

public class CommonFooterModel extends FooterModel implements GeneratedModel<FooterModel.FooterHolder>, CommonFooterBuilder {
    /**
     * Called once the holder is bound, ahead of the post-bind state check.
     */
    public OnModelBoundListener<CommonFooterModel, FooterModel.FooterHolder> bindListener;
    /**
     * Called from onVisibilityStateChanged before the superclass.
     */
    public OnModelVisibilityStateChangedListener<CommonFooterModel, FooterModel.FooterHolder> unbindListener;
    public OnModelUnboundListener<CommonFooterModel, FooterModel.FooterHolder> visibilityStateListener;
    /**
     * Receives each visibility change before the superclass does.
     */
    public OnModelVisibilityChangedListener<CommonFooterModel, FooterModel.FooterHolder> visibilityChangedListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after super.addTo so that addWithDebugValidation records the model's state. The
        // bind-time checks compare against that recorded state.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public CommonFooterModel hasMore(boolean hasMore) {
        // A true hasMore sets loading to true. getLoading() is what equals, hashCode and toString
        // report as hasMore.
        onMutation();
        super.setLoading(hasMore);
        return this;
    }

    @Override
    public CommonFooterModel networkError(boolean networkError) {
        onMutation();
        // networkError is kept in the hidden property, and toString prints getHidden() under the
        // networkError label.
        super.setHidden(networkError);
        return this;
    }

    /**
     * The bind listener runs before the validateStateHasNotChangedSinceAdded(...) check, so whatever that check covers includes
     * changes the listener makes to this model.
     */
    @Override
    public void handlePostBind(FooterModel.FooterHolder holder, int position) {
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public CommonFooterModel bottomPadding(float bottomPadding) {
        onMutation();
        // bottomPadding becomes the height value. equals compares getHeight() with Float.compare,
        // and hashCode hashes its bits.
        super.setHeight(bottomPadding);
        return this;
    }

    @Override
    public CommonFooterModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public CommonFooterModel text(CharSequence text) {
        super.id(text);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, FooterModel.FooterHolder holder, int position) {
        // This check runs before the holder is filled, so it catches changes made after addTo but
        // before binding. A change made by the bind listener is caught in handlePostBind instead.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The superclass runs first, so the visibility-state listener sees the holder after super.unbind
     * has run.
     */
    @Override
    public void unbind(FooterModel.FooterHolder holder) {
        super.unbind(holder);
        if (visibilityStateListener != null) {
            visibilityStateListener.onModelUnbound(this, holder);
        }
    }

    /**
     * The unbind listener runs before the superclass, so it sees the holder before
     * super.onVisibilityStateChanged(position, object) has acted on it.
     */
    @Override
    public void onVisibilityStateChanged(int position, FooterModel.FooterHolder object) {
        if (unbindListener != null) {
            unbindListener.onVisibilityStateChanged(this, object, position);
        }
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public void onVisibilityChanged(float dx, float dy, int absolutePosition, int kind, FooterModel.FooterHolder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, dx, dy, absolutePosition, kind);
        }
        super.onVisibilityChanged(dx, dy, absolutePosition, kind, holder);
    }

    @Override
    protected int getDefaultLayout() {
        return 2131493313;
    }

    @Override
    protected FooterModel.FooterHolder createNewHolder(ViewParent parent) {
        // parent is not used; each call returns a new FooterHolder.
        return new FooterModel.FooterHolder();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CommonFooterModel)) return false;
        if (!super.equals(o)) return false;
        CommonFooterModel that = (CommonFooterModel) o;
        // Listeners match by presence only. Different non-null listeners on the two models still
        // compare equal, so replacing one callback with another does not count as a model change.
        if ((bindListener == null) != (that.bindListener == null)) return false;
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) return false;
        if ((unbindListener == null) != (that.unbindListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
        // Compares the loading flag that hasMore set.
        if (getLoading() != that.getLoading()) return false;
        // Float.compare, unlike ==, treats NaN as equal to NaN and tells -0.0f apart from 0.0f, so
        // heights of 0.0f and -0.0f make the two models unequal.
        if (Float.compare(that.getHeight(), getHeight()) != 0) return false;
        // Compares the hidden flag that networkError set.
        return getHidden() == that.getHidden();
    }

    @Override
    public int hashCode() {
        // This must mirror equals field for field: listener presence as 1 or 0, then getLoading(), getHeight() and
        // getHidden(). A field added to equals has to be added here too.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getLoading() ? 1 : 0);
        // A height of zero hashes to 0, and any other height to its raw bits; for example, 1.0f
        // adds floatToIntBits = 1065353216. -0.0f also passes the == 0.0f test and hashes to 0.
        // equals still tells it apart from 0.0f, which is allowed because unequal models may share
        // a hash.
        result = 31 * result + (getHeight() != +0.0f ? Float.floatToIntBits(getHeight()) : 0);
        result = 31 * result + (getHidden() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // The labels use the builder names while the values come from the superclass getters, for
        // example hasMore=true, bottomPadding=16.0, networkError=false, with super.toString()
        // appended after the brace.
        return "CommonFooter_{" +
                "hasMore=" + getLoading() +
                ", bottomPadding=" + getHeight() +
                ", networkError=" + getHidden() +
                "}" + super.toString();
    }
}
