/*
 * Epoxy list model for one channel entry. Its setters record the channel, the selected flag and
 * the click callback, each after calling onMutation, and its four public listener fields are
 * called from the bind, unbind and visibility hooks. Once addTo has added the model to a
 * controller, the state recorded then is checked again before and after each bind, so the model
 * must not change between being added and being bound. equals and hashCode cover the channel, the
 * click callback and the selected flag, but they count each listener only by whether it is set,
 * which keeps the two methods consistent.
 */
package app.feed.channelswitch.item;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.feedback.HashTagIndexDto;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for {@link ChannelItemModel}, with bound, unbound and visibility listeners.
 */
public class ChannelItemModel2 extends ChannelItemModel implements GeneratedModel<ChannelItemModel.ChannelItemHolder>, ChannelItemModelBuilder {

    /**
     * Called from handlePostBind with this model, the holder and the adapter position; when null,
     * binding goes on without a callback.
     */
    public OnModelBoundListener<ChannelItemModel2, ChannelItemModel.ChannelItemHolder> onBoundListener_Epoxy;

    /**
     * Called from unbind after the base class has done its own unbind work; null skips it.
     */
    public OnModelUnboundListener<ChannelItemModel2, ChannelItemModel.ChannelItemHolder> onUnboundListener_Epoxy;

    /**
     * Receives each visibility state change before the base class handles it; null skips it.
     */
    public OnModelVisibilityStateChangedListener<ChannelItemModel2, ChannelItemModel.ChannelItemHolder> onVisibilityStateChangedListener_Epoxy;

    /**
     * Receives the visible percentages and pixel sizes before the base class handles them; null
     * skips it.
     */
    public OnModelVisibilityChangedListener<ChannelItemModel2, ChannelItemModel.ChannelItemHolder> onVisibilityChangedListener_Epoxy;

    /**
     * Narrows the return type to this class so builder calls can be chained without casts; the id
     * itself is kept by the base class.
     */
    @Override
    public ChannelItemModel2 id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Epoxy inflates the layout returned here for this model unless a different layout is set on
     * it.
     */
    @Override
    public int getDefaultLayout() {
        return 2131493304;
    }

    @Override
    public ChannelItemModel2 id(CharSequence seq) {
        super.id(seq);
        return this;
    }

    /**
     * The base add runs first, and then addWithDebugValidation records the model's state so that
     * later checks can detect changes made after adding.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Runs before binding and throws with this message if the state no longer matches what addTo
     * recorded.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, ChannelItemModel.ChannelItemHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so a listener that changes the model during bind
     * is caught by this second validation.
     */
    @Override
    public void handlePostBind(ChannelItemModel.ChannelItemHolder holder, int position) {
        OnModelBoundListener<ChannelItemModel2, ChannelItemModel.ChannelItemHolder> boundListener = onBoundListener_Epoxy;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The base unbind runs first, so the listener sees the holder only after the base class has
     * finished with it.
     */
    @Override
    public void unbind(ChannelItemModel.ChannelItemHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<ChannelItemModel2, ChannelItemModel.ChannelItemHolder> unboundListener = onUnboundListener_Epoxy;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * The listener is told first, and then the base class handles the new state.
     */
    @Override
    public void onVisibilityStateChanged(int state, ChannelItemModel.ChannelItemHolder holder) {
        OnModelVisibilityStateChangedListener<ChannelItemModel2, ChannelItemModel.ChannelItemHolder> visibilityStateChangedListener = onVisibilityStateChangedListener_Epoxy;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, state);
        }
        super.onVisibilityStateChanged(state, holder);
    }

    /**
     * Same order as for state changes: the listener gets the sizes first, then the base class.
     */
    @Override
    public void onVisibilityChanged(
        float percentVisibleHeight,
        float percentVisibleWidth,
        int visibleHeight,
        int visibleWidth,
        ChannelItemModel.ChannelItemHolder holder) {

        OnModelVisibilityChangedListener<ChannelItemModel2, ChannelItemModel.ChannelItemHolder> visibilityChangedListener = onVisibilityChangedListener_Epoxy;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Each setter calls onMutation before writing, which lets Epoxy reject changes to a model that
     * is already added, and returns the model for chaining.
     */
    @Override
    public ChannelItemModel2 setHashTagIndex(HashTagIndexDto channel) {
        onMutation();
        this.channel = channel;
        return this;
    }

    /**
     * The flag goes through the base class's setSelected, and isSelected reads it back in equals,
     * hashCode and toString.
     */
    @Override
    public ChannelItemModel2 selected(boolean selected) {
        onMutation();
        super.setSelected(selected);
        return this;
    }

    /**
     * Unlike the listener fields, this callback takes part in equals and hashCode through its own
     * equals and hashCode, not just by being set.
     */
    @Override
    public ChannelItemModel2 setOnChannelClick(Function1<? super HashTagIndexDto, Unit> clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    /**
     * Checks identity first, then type and base-class equality, and only then compares the
     * listeners, the channel, the callback and the selected flag.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChannelItemModel2)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        ChannelItemModel2 that = (ChannelItemModel2) o;

        // Listeners only count by whether they are set.
        if ((onBoundListener_Epoxy == null) != (that.onBoundListener_Epoxy == null)) {
            return false;
        }
        if ((onUnboundListener_Epoxy == null) != (that.onUnboundListener_Epoxy == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener_Epoxy == null) != (that.onVisibilityStateChangedListener_Epoxy == null)) {
            return false;
        }
        if ((onVisibilityChangedListener_Epoxy == null) != (that.onVisibilityChangedListener_Epoxy == null)) {
            return false;
        }
        // Null-safe comparison: two null channels are equal, but a null channel never equals a set
        // one.
        if (channel != null ? !channel.equals(that.channel) : that.channel != null) {
            return false;
        }
        if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
            return false;
        }
        return isSelected() == that.isSelected();
    }

    /**
     * Mixes in the same fields, in the same order, as equals. Each listener adds 1 when set and 0
     * when not, so two models that differ only in which bound listener instance they hold get the
     * same hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
        result = 31 * result + (isSelected() ? 1 : 0);
        return result;
    }

    /**
     * Shows only the channel and the selected flag, followed by the base class's own string.
     */
    @Override
    public String toString() {
        return "ChannelItemViewHolder_{"
            + "channel=" + channel
            + ", selected=" + isSelected()
            + "}" + super.toString();
    }

    /**
     * Returns a new, empty holder on each call, for Epoxy to use when it creates a view for this
     * model.
     */
    @Override
    public ChannelItemModel.ChannelItemHolder createNewHolder() {
        return new ChannelItemModel.ChannelItemHolder();
    }
}
