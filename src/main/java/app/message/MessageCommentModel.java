/*
 * Adapts CommentCardModel to Epoxy's GeneratedModel interface for a message card comment. It
 * stores a MessageCardModel on the superclass, installs a String-taking action and a no-argument
 * callback, and turns numbers or a long into the Epoxy id. Callers set these through
 * MessageCommentBuilder or the set* methods before adding the model to an EpoxyController, and
 * addTo records its state for both bind hooks to check. equals and hashCode see the message card
 * plus whether each action and listener is set, not which object it is.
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
import kotlin.jvm.functions.Function1;

/**
 * Generated Epoxy model for {@link CommentCardModel}. It forwards bind, unbind and visibility
 * events to optional listeners and exposes builder-style setters.
 */
public class MessageCommentModel extends CommentCardModel
        implements GeneratedModel<CommentCardModel.CommentHolder>, MessageCommentBuilder {
    /**
     * Optional Epoxy listeners, null unless a caller assigns them.
     */
    public OnModelBoundListener<MessageCommentModel, CommentHolder> bindListener;
    public OnModelUnboundListener<MessageCommentModel, CommentHolder> unbindListener;
    public OnModelVisibilityStateChangedListener<MessageCommentModel, CommentHolder> visibilityStateListener;
    public OnModelVisibilityChangedListener<MessageCommentModel, CommentHolder> visibilityChangedListener;

    public MessageCommentModel setModel(MessageCardModel model) {
        // The mutation check runs before the card is written, so a model already added to a
        // controller is flagged before its state moves.
        onMutation();
        super.setMessageCard(model);
        return this;
    }

    public MessageCommentModel setOnAction(Function1<? super String, Unit> action) {
        onMutation();
        // The String-taking action is stored as the superclass click action.
        super.setClickAction(action);
        return this;
    }

    public MessageCommentModel setOnClick(Function0<Unit> action) {
        onMutation();
        // The builder's onClick lands in the long-click slot, which equals reads through
        // getLongClickAction.
        super.setLongClickAction(action);
        return this;
    }


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state the bind hooks compare against, so later setter calls trip those
        // checks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(
            final EpoxyViewHolder holder, CommentCardModel.CommentHolder dataBinding, final int position) {
        // Reports a change between addTo and bind, with the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final CommentCardModel.CommentHolder holder, final int position) {
        // Listener first and check second, so a listener that mutates the model is caught by the
        // same check as bind code.
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CommentCardModel.CommentHolder object) {
        // The listener hears of unbind only after the superclass has finished.
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            CommentCardModel.CommentHolder holder) {
        // Visibility listeners run before the superclass hook.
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
            CommentCardModel.CommentHolder holder) {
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
        if (!(o instanceof MessageCommentModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MessageCommentModel that = (MessageCommentModel) o;
        // Listeners compare only by presence, so two models with different non-null listeners are
        // still equal.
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
        // A null-safe card comparison in which a null card matches only another null.
        if (getMessageCard() != null ? !getMessageCard().equals(that.getMessageCard()) : that.getMessageCard() != null) {
            return false;
        }
        // Actions, like listeners, count only as set or not set.
        if ((getLongClickAction() == null) != (that.getLongClickAction() == null)) {
            return false;
        }
        if ((getClickAction() == null) != (that.getClickAction() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds fields by multiplying by 31, in equals' order. The card hash is multiplied twice
        // more, so cards hashing to 10 and 11, with all else equal, yield results 31^2 = 961
        // apart.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (getMessageCard() != null ? getMessageCard().hashCode() : 0);
        result = 31 * result + (getLongClickAction() != null ? 1 : 0);
        result = 31 * result + (getClickAction() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the card is printed ahead of the superclass text.
        return "MessageCommentViewHolder_{"
                + "cardModel=" + getMessageCard()
                + "}"
                + super.toString();
    }


    @Override
    public int getDefaultLayout() {
        // Epoxy inflates this layout for the model when no other layout is set.
        return R.layout.item_message_card_comment;
    }

    @Override
    public CommentHolder createNewHolder(ViewParent parent) {
        // The parent view is not used to build the holder.
        return new CommentCardModel.CommentHolder();
    }


    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public MessageCommentBuilder model(MessageCardModel model) {
        setModel(model);
        return this;
    }

    @Override
    public MessageCommentBuilder onClick(Function0<Unit> onClick) {
        setOnClick(onClick);
        return this;
    }

    @Override
    public MessageCommentBuilder numbers(Number... values) {
        setNumbers(values);
        return this;
    }

    @Override
    public MessageCommentBuilder onAction(Function1<? super String, Unit> onAction) {
        setOnAction(onAction);
        return this;
    }

    public MessageCommentModel setId(long id) {
        super.id(id);
        return this;
    }

    public MessageCommentModel setNumbers(Number... values) {
        // The numbers are not kept in a field. They go to the superclass id(Number...), which
        // Epoxy hashes into the model's long id.
        super.id(values);
        return this;
    }
}
