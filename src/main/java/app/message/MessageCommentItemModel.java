/*
 * Adapts CommentItem to Epoxy's GeneratedModel interface for one comment row. It stores a
 * MessageCardModel and a position on the superclass, installs two Kotlin callbacks, and turns a
 * list of numbers or a long into the Epoxy id. Callers set these through MessageCommentItemBuilder
 * or the set* methods before adding the model to an EpoxyController, and addTo records its state
 * for both bind hooks to check. equals and hashCode combine the message, the position, and whether
 * each callback and listener is set, so a changed callback object alone does not make the model
 * differ.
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
 * Generated Epoxy model for {@link CommentItem}. It forwards bind, unbind and visibility
 * events to optional listeners and exposes builder-style setters.
 */
public class MessageCommentItemModel extends CommentItem
        implements GeneratedModel<CommentItem.CommentViewHolder>, MessageCommentItemBuilder {
    /**
     * Optional Epoxy listeners; a null one means the event runs only the superclass code.
     */
    public OnModelBoundListener<MessageCommentItemModel, CommentViewHolder> bindListener;
    public OnModelUnboundListener<MessageCommentItemModel, CommentViewHolder> unbindListener;
    public OnModelVisibilityStateChangedListener<MessageCommentItemModel, CommentViewHolder> visibilityStateListener;
    public OnModelVisibilityChangedListener<MessageCommentItemModel, CommentViewHolder> visibilityChangedListener;

    public MessageCommentItemModel setModel(MessageCardModel model) {
        onMutation();
        // onMutation runs before each setter here that writes a superclass field, flagging a
        // change to a model already added to a controller before the field moves.
        super.setMessage(model);
        return this;
    }

    public MessageCommentItemModel setItemPosition(int index) {
        onMutation();
        super.setPosition(index);
        return this;
    }


    public MessageCommentItemModel setOnAction(Function1<? super String, Unit> action) {
        onMutation();
        // The String-taking action becomes the superclass click listener.
        super.setClickListener(action);
        return this;
    }

    public MessageCommentItemModel setOnClick(Function0<Unit> action) {
        onMutation();
        // The no-argument onClick callback is installed as the superclass long-click listener,
        // which equals reads back through getLongClickListener.
        super.setLongClickListener(action);
        return this;
    }


    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the state the bind hooks compare against, so setters called after this point
        // trip those checks.
        addWithDebugValidation(controller);
    }

    @Override
    public void handlePreBind(
            final EpoxyViewHolder holder, CommentItem.CommentViewHolder dataBinding, final int position) {
        // Catches a change made between addTo and bind and reports it with the adapter position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(final CommentItem.CommentViewHolder holder, final int position) {
        // The listener runs before the check, so a listener that changes the model is caught as
        // well.
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void unbind(CommentViewHolder holder) {
        // The superclass unbinds first, then the listener.
        super.unbind(holder);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityChanged(
            float percentVisibleHeight,
            float percentVisibleWidth,
            int visibleHeight,
            int visibleWidth,
            CommentItem.CommentViewHolder holder) {
        // Visibility listeners hear first, and the superclass runs after them.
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
            CommentItem.CommentViewHolder holder) {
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
        if (!(o instanceof MessageCommentItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MessageCommentItemModel that = (MessageCommentItemModel) o;
        // Listeners, and further down both callbacks, compare only by being set, so swapping one
        // lambda for another keeps the models equal.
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
        if (getPosition() != that.getPosition()) {
            return false;
        }
        // A null-safe comparison in which a null message matches only another null.
        if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
            return false;
        }
        if ((getLongClickListener() == null) != (that.getLongClickListener() == null)) {
            return false;
        }
        if ((getClickListener() == null) != (that.getClickListener() == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields fold in equals' order, multiplying by 31 at each step. The position is added raw
        // and then multiplied three more times, so positions 2 and 3, with all else equal, give
        // results 31^3 = 29791 apart, as an int that may wrap.
        int result = super.hashCode();
        result = 31 * result + (bindListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + getPosition();
        result = 31 * result + (getMessage() != null ? getMessage().hashCode() : 0);
        result = 31 * result + (getLongClickListener() != null ? 1 : 0);
        result = 31 * result + (getClickListener() != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Only the position and message appear before the superclass text; callbacks and listeners
        // are left out.
        return "MessageCommentItemViewHolder_{"
                + "position=" + getPosition()
                + ", cardModel=" + getMessage()
                + "}"
                + super.toString();
    }


    @Override
    public int getDefaultLayout() {
        // Epoxy inflates this layout for the model when no other layout is set.
        return R.layout.item_message_comment_item;
    }

    @Override
    public CommentViewHolder createNewHolder(ViewParent parent) {
        // The parent view is not used to build the holder.
        return new CommentItem.CommentViewHolder();
    }


    @Override
    public EpoxyModel id(long id) {
        setId(id);
        return this;
    }

    @Override
    public MessageCommentItemBuilder position(int index) {
        setItemPosition(index);
        return this;
    }

    @Override
    public MessageCommentItemBuilder model(MessageCardModel model) {
        setModel(model);
        return this;
    }

    @Override
    public MessageCommentItemBuilder onClick(Function0<Unit> onClick) {
        setOnClick(onClick);
        return this;
    }

    @Override
    public MessageCommentItemBuilder numbers(Number... values) {
        setNumbers(values);
        return this;
    }

    @Override
    public MessageCommentItemBuilder onAction(Function1<? super String, Unit> onAction) {
        setOnAction(onAction);
        return this;
    }

    public MessageCommentItemModel setId(long id) {
        super.id(id);
        return this;
    }

    public MessageCommentItemModel setNumbers(Number... values) {
        // The numbers are not kept in a field. They go to the superclass id(Number...), which
        // Epoxy hashes into the model's long id.
        super.id(values);
        return this;
    }
}
