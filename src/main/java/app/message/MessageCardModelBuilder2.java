package app.message;

import com.zensarel.hlg.model.message.MessageCardModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A builder interface for {@link MessageNoticeCardModel}.
 */
public interface MessageCardModelBuilder2 {
    /**
     * @param cardModel The message card to show
     * @return
     *  This builder to support chaining calls
     */
    MessageCardModelBuilder2 setCardModel(MessageCardModel cardModel);

    /**
     * @return
     *  This builder to support chaining calls
     */
    MessageCardModelBuilder2 setOnAction(Function0<Unit> onAction);

    /**
     * @return
     *  This builder to support chaining calls
     */
    MessageCardModelBuilder2 setOnActionAlt(Function0<Unit> onEvent);
    /**
     * Combines the given numbers into one model id and returns this builder to support chaining
     * calls.
     */
    MessageCardModelBuilder2 id(Number... ids);
}
