package app.event.relation.push.handler;

import app.event.dispatch.EventPayload;
import app.event.dispatch.EventSink;

import com.kwai.middleware.artorias.internal.event.OnContactNeedSyncEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Handler of the "relation list changed" push: each such signal asks the relation managers to
 * sync their contacts (OnContactNeedSyncEvent on the event bus).
 */
public final class DownloadExtras {

    public static final EventSink DOWNLOAD_STATUS_CHANGE = new EventSink() {
        @Override
        public void dispatch(String topic, EventPayload payload, String... tags) {
            EventBus.getDefault().post(new OnContactNeedSyncEvent());
        }
    };

    private DownloadExtras() {
    }
}
