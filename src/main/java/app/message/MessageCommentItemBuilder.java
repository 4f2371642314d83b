/*
 * The same chainable setters as MessageCommentBuilder plus a list position. The callbacks are
 * Kotlin function types, so Kotlin lambdas can be passed directly.
 */
package app.message;

import com.zensarel.hlg.model.message.MessageCardModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface MessageCommentItemBuilder {
    MessageCommentItemBuilder model(MessageCardModel model);
    MessageCommentItemBuilder onClick(Function0<Unit> onClick);
    MessageCommentItemBuilder numbers(Number... values);
    MessageCommentItemBuilder onAction(Function1<? super String, Unit> onAction);
    MessageCommentItemBuilder position(int postion);
}
