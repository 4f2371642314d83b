/*
 * Delivers the status map emitted by the online-status pipeline to a ResultCallback as a success,
 * on whatever scheduler the subscriber observes on.
 */
package im.userstatus;

import com.kwai.imsdk.UserStatus;

import app.im.ResultCallback;

import java.util.Map;

public class OnlineStatusConsumer implements io.reactivex.functions.Consumer<Map<String, UserStatus>> {

    public final OnlineStatusManager manager;
    public final ResultCallback callback;

    public OnlineStatusConsumer(OnlineStatusManager manager, ResultCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void accept(Map<String, UserStatus> statusMap) {
        // A null callback is allowed and simply drops the result.
        if (callback != null) {
            callback.onSuccess(statusMap);
        }
    }
}
