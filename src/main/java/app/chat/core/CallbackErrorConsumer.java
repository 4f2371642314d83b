package app.chat.core;

import app.im.ErrorCallback;
import app.message.core.LogErrorConsumer;

/** Error end of an IM Rx chain that answers an ErrorCallback: logs, then tells the callback. */
public class CallbackErrorConsumer extends LogErrorConsumer {
    public final ErrorCallback callback;

    public CallbackErrorConsumer(ErrorCallback callback) {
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
