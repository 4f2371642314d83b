/*
 * Chainable setters for a message comment: a MessageCardModel, a no-argument click callback, a
 * callback taking a String, and a variable list of numbers, each returning the builder.
 */
package app.message;

import com.zensarel.hlg.model.message.MessageCardModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MessageCommentBuilder {
    MessageCommentBuilder model(MessageCardModel model);
    MessageCommentBuilder onClick(Function0<Unit> onClick);
    MessageCommentBuilder numbers(Number... values);
    MessageCommentBuilder onAction(Function1<? super String, Unit> onAction);

}
