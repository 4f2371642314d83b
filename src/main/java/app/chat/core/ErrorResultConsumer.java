/*
 * Logs the error through the parent consumer first, then reports it to the optional success
 * callback with code -1.
 */
package app.chat.core;

import app.im.SuccessCallback;
import app.message.core.LogErrorConsumer;

public class ErrorResultConsumer extends LogErrorConsumer {
    public final ImClient manager;
    public final SuccessCallback callback;

    public ErrorResultConsumer(ImClient manager, SuccessCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) {
        super.accept(throwable);
        if (callback != null) {
            // A null throwable yields an empty message rather than null.
            callback.onError(-1, throwable != null ? throwable.getMessage() : "");
        }
    }
}
