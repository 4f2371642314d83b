package app.chat.core;

import app.im.ResultCallback;
import app.message.core.LogErrorConsumer;

/** Error end of an IM Rx chain that answers a ResultCallback: logs, then tells the callback. */
public class ResultErrorConsumer extends LogErrorConsumer {
    public final ResultCallback<?> callback;

    public ResultErrorConsumer(ResultCallback<?> callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        super.accept(throwable);
        if (callback != null) {
            callback.onError(ErrorCodes.codeOf(throwable), ErrorCodes.textOf(throwable));
        }
    }
}
