/*
 * Runnable posted by ListenerDispatcher.onResult that delivers one info and stat pair to each
 * result callback of the client. Both references are captured at construction, so every listener
 * receives the same two objects.
 */
package app.chat.core;

import app.im.ResultCallback2;
import app.proto.message.StringIntMessage;
import app.proto.message.TimedStatMessage;

public class NotifyListenersTask implements Runnable {
    public final ListenerDispatcher owner;
    public final StringIntMessage info;
    public final TimedStatMessage result;

    public NotifyListenersTask(ListenerDispatcher owner, StringIntMessage info, TimedStatMessage result) {
        this.owner = owner;
        this.info = info;
        this.result = result;
    }

    @Override
    public void run() {
        for (ResultCallback2 listener : ImClient.getResultCallbacks(owner.manager)) {
            listener.onResult(info, result);
        }
    }
}
