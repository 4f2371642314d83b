/*
 * Adapts EmptyChargeModel to Epoxy's GeneratedModel interface for an empty-charge card. It stores
 * a MessageCardModel on the superclass, installs a no-argument callback in the long-click slot,
 * and turns numbers or a long into the Epoxy id. Callers set these through
 * MessageEmptyChargeBuilder or the set* methods before adding the model to an EpoxyController, and
 * addTo records its state for both bind hooks to check. The listener fields are declared at
 * different points in the class, and equals and hashCode see the card plus whether the callback
 * and each listener are set.
 */
package app.message;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.R;
import com.zensarel.hlg.model.message.MessageCardModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Generated Epoxy model for {@link EmptyChargeModel}. It forwards bind, unbind and visibility
 * events to optional listeners and exposes builder-style setters.
 */
public class MessageEmptyChargeModel extends EmptyChargeModel
        implements GeneratedModel<EmptyChargeModel.EmptyChargeHolder>, MessageEmptyChargeBuilder {
    /**
     * Optional; when null, post-bind goes straight to the check.
     */
    public OnModelBoundListener<MessageEmptyChargeModel, EmptyChargeHolder> bindListener;

    public MessageEmptyChargeModel setModel(MessageCardModel model) {
        // The mutation check precedes the write, so a model already in a controller is flagged
        // before the card changes.
        onMutation();
        super.setMessageCard(model);
        return this;
    }

    public MessageEmptyChargeModel setOnClick(Function0<Unit> action) {
        onMutation();
        // The onClick callback is stored as the superclass long-click action and read back by
        // getLongClickAction.
        super.setLongClickAction(action);
        return this;
    }


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state both bind hooks compare against, so setters called later trip those
        // checks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(
            final EpoxyViewHolder holder, EmptyChargeModel.EmptyChargeHolder dataBinding, final int position) {
        // Flags a change between addTo and bind, with the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final EmptyChargeModel.EmptyChargeHolder holder, final int position) {
        // Calling the listener before the check lets the check catch a listener that edits the
        // model.
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Declared between methods, but part of the same state that equals and hashCode read.
     */
    public OnModelUnboundListener<MessageEmptyChargeModel, EmptyChargeModel.EmptyChargeHolder> unbindListener;

    @Override
    public void unbind(EmptyChargeHolder object) {
        // The superclass runs first, then the listener.
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    /**
     * Both visibility listeners are consulted before the superclass hooks below.
     */
    public OnModelVisibilityStateChangedListener<MessageEmptyChargeModel, EmptyChargeModel.EmptyChargeHolder> visibilityStateListener;
    public OnModelVisibilityChangedListener<MessageEmptyChargeModel, EmptyChargeModel.EmptyChargeHolder> visibilityChangedListener;

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            EmptyChargeModel.EmptyChargeHolder holder) {
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(
                    this,
                    holder,
                    percentVisibleHeight,
                    percentVisibleWidth,
                    visibleHeight,
                    visibleWidth
            );
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(
            int visibilityState,
            EmptyChargeModel.EmptyChargeHolder holder) {
        if (visibilityStateListener != null) {
            visibilityStateListener.onVisibilityStateChanged(
                    this,
                    holder,
                    visibilityState
            );
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MessageEmptyChargeModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MessageEmptyChargeModel that = (MessageEmptyChargeModel) o;
        // Listener fields compare by presence alone, so different non-null listeners still give
        // equal models.
        if ((bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        // A null-safe comparison in which a null card matches only null.
        if (getMessageCard() != null ? !getMessageCard().equals(that.getMessageCard()) : that.getMessageCard() != null) {
            return false;
        }
        // The callback too counts only as set or unset.
        if ((getLongClickAction() == null) != (that.getLongClickAction() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same fold as equals, multiplying by 31 at each step. The long-click flag comes
        // last, so setting it, with all else equal, raises the result by exactly 1.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getMessageCard() != null ? getMessageCard().hashCode() : 0);
        result = 31 * result + (getLongClickAction() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the card is printed before the superclass text.
        return "MessageEmptyChargeViewHolder_{"
                + "cardModel=" + getMessageCard()
                + "}"
                + super.toString();
    }


    @Override
    public int getDefaultLayout() {
        // Epoxy inflates this layout for the model when no other layout is set.
        return R.layout.item_message_card_empty_charge;
    }

    @Override
    public EmptyChargeHolder createNewHolder(ViewParent parent) {
        // The parent view is not used to build the holder.
        return new EmptyChargeModel.EmptyChargeHolder();
    }


    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public MessageEmptyChargeBuilder model(MessageCardModel model) {
        setModel(model);
        return this;
    }

    @Override
    public MessageEmptyChargeBuilder onClick(Function0<Unit> onClick) {
        setOnClick(onClick);
        return this;
    }

    @Override
    public MessageEmptyChargeBuilder numbers(Number... values) {
        setNumbers(values);
        return this;
    }

    public MessageEmptyChargeModel setId(long id) {
        super.id(id);
        return this;
    }

    public MessageEmptyChargeModel setNumbers(Number... values) {
        // The numbers are not kept in a field. They go to the superclass id(Number...), which
        // Epoxy hashes into the model's long id.
        super.id(values);
        return this;
    }
}
