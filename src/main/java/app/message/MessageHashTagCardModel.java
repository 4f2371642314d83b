/*
 * Epoxy list model for a hash tag message card. Its setters store the card, a long-click action
 * and a tag-click callback in the base class, each calling onMutation first, and four public
 * listener fields are called from the bind, unbind and visibility hooks. addTo records the model's
 * state, and that record is checked again before and after each bind, so the model must not change
 * in between. equals and hashCode compare the card by value but count the two actions and every
 * listener only by whether they are set, so swapping one action for another does not make two
 * models differ.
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
import kotlin.jvm.functions.Function1;

/**
 * Epoxy model for a hash tag message card, with bound, unbound and visibility listeners.
 */
public class MessageHashTagCardModel extends MessageCommentCardModel implements GeneratedModel<MessageCommentCardModel.Holder>, MessageCardModelBuilder {

    /**
     * Called from handlePostBind with this model, the holder and the position; when null, binding
     * goes on without a callback.
     */
    public OnModelBoundListener<MessageHashTagCardModel, MessageCommentCardModel.Holder> onBoundListener_Epoxy;

    /**
     * Called after the base class's unbind work; null skips it.
     */
    public OnModelUnboundListener<MessageHashTagCardModel, MessageCommentCardModel.Holder> onUnboundListener_Epoxy;

    /**
     * Gets each visibility state change before the base class does; null skips it.
     */
    public OnModelVisibilityStateChangedListener<MessageHashTagCardModel, MessageCommentCardModel.Holder> onVisibilityStateChangedListener_Epoxy;

    /**
     * Gets the visible percentages and pixel sizes before the base class does; null skips it.
     */
    public OnModelVisibilityChangedListener<MessageHashTagCardModel, MessageCommentCardModel.Holder> onVisibilityChangedListener_Epoxy;

    /**
     * Returns this class rather than the base type, so chained builder calls keep access to this
     * model's own setters.
     */
    @Override
    public MessageHashTagCardModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Epoxy inflates the layout returned here unless a different layout is set on the model.
     */
    @Override
    public int getDefaultLayout() {
        return 2131493349;
    }

    /**
     * Hands all the given numbers to the base class, which combines them into a single id, and
     * returns this model for chaining.
     */
    @Override
    public MessageHashTagCardModel id(Number... ids) {
        super.id(ids);
        return this;
    }

    /**
     * Only forwards to id(Number...), so both give the model the same id for the same numbers.
     */
    @Override
    public MessageHashTagCardModel setIds(Number... ids) {
        return id(ids);
    }

    /**
     * The base add comes first; addWithDebugValidation then records the state that the bind checks
     * compare against.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Throws with this message if the model's state differs from the state recorded in addTo.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, MessageCommentCardModel.Holder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The bound listener runs before the check, so a change the listener makes during bind is
     * caught here.
     */
    @Override
    public void handlePostBind(MessageCommentCardModel.Holder holder, int position) {
        OnModelBoundListener<MessageHashTagCardModel, MessageCommentCardModel.Holder> boundListener = onBoundListener_Epoxy;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * The listener runs only after the base unbind has finished with the holder.
     */
    @Override
    public void unbind(MessageCommentCardModel.Holder holder) {
        super.unbind(holder);
        OnModelUnboundListener<MessageHashTagCardModel, MessageCommentCardModel.Holder> unboundListener = onUnboundListener_Epoxy;
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, holder);
        }
    }

    /**
     * The listener is told before the base class handles the state.
     */
    @Override
    public void onVisibilityStateChanged(int state, MessageCommentCardModel.Holder holder) {
        OnModelVisibilityStateChangedListener<MessageHashTagCardModel, MessageCommentCardModel.Holder> visibilityStateChangedListener = onVisibilityStateChangedListener_Epoxy;
        if (visibilityStateChangedListener != null) {
            visibilityStateChangedListener.onVisibilityStateChanged(this, holder, state);
        }
        super.onVisibilityStateChanged(state, holder);
    }

    /**
     * The listener receives the sizes before the base class does.
     */
    @Override
    public void onVisibilityChanged(
        float percentVisibleHeight,
        float percentVisibleWidth,
        int visibleHeight,
        int visibleWidth,
        MessageCommentCardModel.Holder holder) {

        OnModelVisibilityChangedListener<MessageHashTagCardModel, MessageCommentCardModel.Holder> visibilityChangedListener = onVisibilityChangedListener_Epoxy;
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityChanged(this, holder, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
        }
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * onMutation runs before the card is handed to the base class's setCardModel, which
     * getCardModel later reads back.
     */
    @Override
    public MessageHashTagCardModel setMessageCard(MessageCardModel cardModel) {
        onMutation();
        super.setCardModel(cardModel);
        return this;
    }

    /**
     * Stores the action as the base class's long-click action, which equals and hashCode read back
     * through getLongClickAction.
     */
    @Override
    public MessageHashTagCardModel setOnClickListener4(Function0<Unit> onAction) {
        onMutation();
        super.setLongClickAction(onAction);
        return this;
    }

    /**
     * The callback receives a String and is stored as the base class's tag-click action.
     */
    @Override
    public MessageHashTagCardModel setOnTextClickListener(Function1<? super String, Unit> onTextClick) {
        onMutation();
        super.setTagClickAction(onTextClick);
        return this;
    }

    /**
     * Checks identity first, then type and base-class equality, and then the listeners, the card
     * and the two actions.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MessageHashTagCardModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        MessageHashTagCardModel that = (MessageHashTagCardModel) o;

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
        if (getCardModel() != null ? !getCardModel().equals(that.getCardModel()) : that.getCardModel() != null) {
            return false;
        }
        if ((getLongClickAction() == null) != (that.getLongClickAction() == null)) {
            return false;
        }
        return (getTagClickAction() == null) == (that.getTagClickAction() == null);
    }

    /**
     * Uses the same fields, in the same order, as equals; actions and listeners add 1 when set and
     * 0 when not, so any two models that equals accepts get the same hash.
     */
    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (onBoundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onUnboundListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityStateChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener_Epoxy != null ? 1 : 0);
        result = 31 * result + (getCardModel() != null ? getCardModel().hashCode() : 0);
        result = 31 * result + (getLongClickAction() != null ? 1 : 0);
        result = 31 * result + (getTagClickAction() != null ? 1 : 0);
        return result;
    }

    /**
     * Shows only the card, followed by the base class's own string.
     */
    @Override
    public String toString() {
        return "MessageHashTagViewHolder_{"
            + "cardModel=" + getCardModel()
            + "}" + super.toString();
    }

    /**
     * Returns a new holder on each call, for Epoxy to use when it creates a view for this model.
     */
    @Override
    public MessageCommentCardModel.Holder createNewHolder(ViewParent parent) {
        return new MessageCommentCardModel.Holder();
    }
}
