/*
 * Epoxy list model for a notice message card. Its builder setters store the card, a long-click
 * listener and a click listener through the base class's own setters, each after onMutation, and
 * four public listener fields are called from the bind, unbind and visibility hooks. addTo records
 * the model's state, and the record is checked before and after every bind, so the model must stay
 * unchanged from adding to binding. equals and hashCode compare the card by value but count both
 * click listeners and all four Epoxy listeners only by presence.
 */
package app.message;

import android.view.ViewParent;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.zensarel.hlg.model.message.MessageCardModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy model for a notice message card, with bound, unbound and visibility listeners.
 */
public class MessageNoticeCardModel extends MessageCardItem implements GeneratedModel<MessageCardItem.NoticeViewHolder>, MessageCardModelBuilder2 {

    /**
     * Called from handlePostBind with this model, the holder and the position; when null, binding
     * goes on without a callback.
     */
    public OnModelBoundListener<MessageNoticeCardModel, MessageCardItem.NoticeViewHolder> onBoundListener_Epoxy;

    /**
     * Called once the base class's unbind has run; null skips it.
     */
    public OnModelUnboundListener<MessageNoticeCardModel, MessageCardItem.NoticeViewHolder> onUnboundListener_Epoxy;

    /**
     * Receives each visibility state change ahead of the base class; null skips it.
     */
    public OnModelVisibilityStateChangedListener<MessageNoticeCardModel, MessageCardItem.NoticeViewHolder> onVisibilityStateChangedListener_Epoxy;

    /**
     * Receives the visible percentages and pixel sizes ahead of the base class; null skips it.
     */
    public OnModelVisibilityChangedListener<MessageNoticeCardModel, MessageCardItem.NoticeViewHolder> onVisibilityChangedListener_Epoxy;

    /**
     * Returns this class so that chained builder calls keep this model's own setters in reach.
     */
    @Override
    public MessageNoticeCardModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Epoxy inflates the layout returned here unless a different layout is set on the model.
     */
    @Override
    protected int getDefaultLayout() {
        return 2131493351;
    }

    /**
     * Passes the numbers to the base class, which combines them into one id, and returns this
     * model for chaining.
     */
    @Override
    public MessageNoticeCardModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * The base add comes first; addWithDebugValidation then records the state that both bind
     * checks compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Throws with this message if the state changed after addTo recorded it.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, MessageCardItem.NoticeViewHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so a change it makes during bind is caught here
     * too.
     */
    @Override
    public void handlePostBind(MessageCardItem.NoticeViewHolder holder, int position) {
        OnModelBoundListener<MessageNoticeCardModel, MessageCardItem.NoticeViewHolder> boundListener = onBoundListener_Epoxy;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The base unbind runs first, and the listener is called afterwards.
     */
    @Override
    public void unbind(MessageCardItem.NoticeViewHolder holder) {
        super.unbind(holder);
        OnModelUnboundListener<MessageNoticeCardModel, MessageCardItem.NoticeViewHolder> unboundListener = onUnboundListener_Epoxy;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * The listener is told before the base class handles the new state.
     */
    @Override
    public void onVisibilityStateChanged(int state, MessageCardItem.NoticeViewHolder holder) {
        OnModelVisibilityStateChangedListener<MessageNoticeCardModel, MessageCardItem.NoticeViewHolder> visibilityStateChangedListener = onVisibilityStateChangedListener_Epoxy;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, state);
        }
        super.onVisibilityStateChanged(state, holder);
    }

    /**
     * The listener gets the sizes first, then the base class.
     */
    @Override
    public void onVisibilityChanged(
        float percentVisibleHeight,
        float percentVisibleWidth,
        int visibleHeight,
        int visibleWidth,
        MessageCardItem.NoticeViewHolder holder) {

        OnModelVisibilityChangedListener<MessageNoticeCardModel, MessageCardItem.NoticeViewHolder> visibilityChangedListener = onVisibilityChangedListener_Epoxy;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Stores the card through the base class's setMessageCard, after onMutation; equals, hashCode
     * and toString read it back with getMessageCard.
     */
    @Override
    public MessageNoticeCardModel setCardModel(MessageCardModel cardModel) {
        onMutation();
        super.setMessageCard(cardModel);
        return this;
    }

    /**
     * onAction becomes the base class's long-click listener.
     */
    @Override
    public MessageNoticeCardModel setOnAction(Function0<Unit> onAction) {
        onMutation();
        super.setLongClickListener(onAction);
        return this;
    }

    /**
     * The callback given here becomes the base class's plain click listener, which
     * getClickListener returns to equals and hashCode.
     */
    @Override
    public MessageNoticeCardModel setOnActionAlt(Function0<Unit> onTextClick) {
        onMutation();
        super.setClickListener(onTextClick);
        return this;
    }

    /**
     * Checks identity first, then type and base-class equality, and then the listeners, the card
     * and both click listeners.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageNoticeCardModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        MessageNoticeCardModel that = (MessageNoticeCardModel) o;

        // Listeners and click actions only count by whether they are set.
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
        // Null-safe: two null cards are equal, but a null card never equals a set one.
        if (getMessageCard() != null ? !getMessageCard().equals(that.getMessageCard()) : that.getMessageCard() != null) {
            return false;
        }
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        return (getLongClickListener() == null) == (that.getLongClickListener() == null);
    }

    /**
     * Mirrors equals field by field and in the same order; each listener adds 1 if set and 0 if
     * not, so models that differ only in listener instances hash alike.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (getMessageCard() != null ? getMessageCard().hashCode() : 0);
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        result = 31 * result + (getLongClickListener() != null ? 1 : 0);
        return result;
    }

    /**
     * Shows only the card, followed by the base class's own string.
     */
    @Override
    public String toString() {
        return "MessageNoticeViewHolder_{"
            + "cardModel=" + getMessageCard()
            + "}" + super.toString();
    }

    /**
     * Returns a new holder on each call, for Epoxy to use when it creates a view for this model.
     */
    @Override
    protected MessageCardItem.NoticeViewHolder createNewHolder(ViewParent parent) {
        return new MessageCardItem.NoticeViewHolder();
    }
}
