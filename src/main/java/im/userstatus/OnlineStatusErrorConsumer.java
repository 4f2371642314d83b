/*
 * Turns any error in the online-status pipeline into a ResultCallback error with code -1 and the
 * throwable's message.
 */
package im.userstatus;

import app.im.ResultCallback;

public class OnlineStatusErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {

    public final OnlineStatusManager manager;
    public final ResultCallback callback;

    public OnlineStatusErrorConsumer(OnlineStatusManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(Throwable e) {
        // With a null callback the error is dropped, and the message passed on may itself be null.
        if (callback != null) {
            callback.onError(-1, e.getMessage());
        }
    }
}
