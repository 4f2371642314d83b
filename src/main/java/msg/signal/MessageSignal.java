/*
 * Per-client message hub cached by the static dispatcher. dispatch hands a message to the single
 * registered listener and returns true only when a listener is set and the message is non-null.
 */
package msg.signal;

import com.kwai.middleware.bizbase.BizDispatcher;
import com.kwai.imsdk.msg.KwaiMsg;

import app.im.GroupRequestClient;

public class MessageSignal extends GroupRequestClient implements SignalMarker {
    public static final BizDispatcher<MessageSignal> dispatcher = new SignalDispatcherFactory();
    public MessageListener listener;

    public MessageSignal(String clientId) {
        super(clientId);
    }

    public static MessageSignal get(String clientId) {
        return dispatcher.get(clientId);
    }

    public boolean dispatch(KwaiMsg message) {
        if (listener != null && message != null) {
            listener.onMessage(message);
            return true;
        }
        return false;
    }
}
