package app.event.relation.push.handler;

import app.event.dispatch.EventPayload;
import app.event.dispatch.EventSink;

import com.kwai.middleware.artorias.internal.event.OnRequestPushEvent;

import org.greenrobot.eventbus.EventBus;

import relation.push.model.PushRelationRequest;

/**
 * Handler of the "new relation request" push: a signal carrying a request is handed to the
 * relation managers as an OnRequestPushEvent on the event bus; other payloads are ignored.
 */
public final class DownloadNotifierArg {

    public static final EventSink DOWNLOAD_NOTIFIER_CHANGE = new EventSink() {
        @Override
        public void dispatch(String topic, EventPayload payload, String... tags) {
            if (payload instanceof PushRelationRequest) {
                EventBus.getDefault().post(new OnRequestPushEvent((PushRelationRequest) payload));
            }
        }
    };

    private DownloadNotifierArg() {
    }
}
