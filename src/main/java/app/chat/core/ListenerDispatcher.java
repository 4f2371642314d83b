/*
 * Moves result and key callbacks onto the default scheduler by wrapping each in a task that later
 * loops over the client's result callbacks. The reporting thread does not wait for the listeners
 * to run.
 */
package app.chat.core;

import app.im.internal.callback.CallbackListener;
import app.message.core.ThreadPools;
import app.proto.message.StringIntMessage;
import app.proto.message.TimedStatMessage;

public class ListenerDispatcher implements CallbackListener {
    public final ImClient manager;

    public ListenerDispatcher(ImClient manager) {
        this.manager = manager;
    }

    @Override
    public void onResult(StringIntMessage info, TimedStatMessage result) {
        ThreadPools.defaultScheduler.scheduleDirect(new NotifyListenersTask(this, info, result));
    }

    @Override
    public void onItems(String[] keys) {
        ThreadPools.defaultScheduler.scheduleDirect(new NotifyKeysTask(this, keys));
    }
}
