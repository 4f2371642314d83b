/*
 * Adapts list-based message callbacks to a single-message send listener. Loaded maps to send
 * start, updated to success, deleted to sending and failed to failure. Each passes the first
 * message, or null for an empty list. Success and failure are also sent to the stat reporter even
 * when no listener is set.
 */
package app.chat.core;

import app.im.ListMessageCallback;
import app.imsdk.report.PigeonStatReporter;
import app.message.core.CollectionUtils2;

import com.kwai.imsdk.msg.KwaiMsg;

import java.util.List;

public class SendCallback extends ListMessageCallback {
    public final ImClient manager;
    public final app.im.SendCallback listener;
    /**
     * Passed unchanged to the success report; the failure report does not use it.
     */
    public final long timestamp;

    public SendCallback(ImClient manager, app.im.SendCallback listener, long timestamp) {
        this.manager = manager;
        this.listener = listener;
        this.timestamp = timestamp;
    }

    @Override
    public void onMessagesLoaded(List<KwaiMsg> msgs) {
        if (listener != null) {
            listener.onSendStart(CollectionUtils2.isEmpty(msgs) ? null : msgs.get(0));
        }
    }

    @Override
    public void onMessagesUpdated(List<KwaiMsg> msgs) {
        if (listener != null) {
            listener.onSendSuccess(CollectionUtils2.isEmpty(msgs) ? null : msgs.get(0));
        }
        PigeonStatReporter.reportMessageSuccess(ImClient.getSubBiz(manager),msgs, timestamp);
    }

    @Override
    public void onMessagesDeleted(List<KwaiMsg> msgs) {
        if (listener != null) {
            listener.onSending(CollectionUtils2.isEmpty(msgs) ? null : msgs.get(0));
        }
    }

    @Override
    public void onMessagesFailed(List<KwaiMsg> msgs, int errorCode, String errorMsg) {
        if (listener != null) {
            listener.onSendFailed(CollectionUtils2.isEmpty(msgs) ? null : msgs.get(0), errorCode, errorMsg);
        }
        PigeonStatReporter.reportMessageFailure(ImClient.getSubBiz(manager),msgs, errorCode, errorMsg);
    }
}
