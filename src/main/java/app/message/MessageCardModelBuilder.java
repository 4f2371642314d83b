package app.message;

import com.zensarel.hlg.model.message.MessageCardModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Chained setters for a message card model: varargs ids, the card data, a no-argument click
 * callback and a callback that receives a String.
 */
public interface MessageCardModelBuilder {
    MessageCardModelBuilder setIds(Number... numberArr);

    MessageCardModelBuilder setMessageCard(MessageCardModel messageCardModel);

    MessageCardModelBuilder setOnClickListener4(Function0<Unit> function0);

    MessageCardModelBuilder setOnTextClickListener(Function1<? super String, Unit> function1);
}
