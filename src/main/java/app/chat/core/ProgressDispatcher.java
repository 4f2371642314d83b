/*
 * Forwards send-progress reports to every event callback of the owning client, on the thread that
 * reported them. Each report carries the client sequence and the current and total sizes.
 */
package app.chat.core;

import app.im.internal.callback.MessageSendListener;
import app.im.EventCallback;

import androidx.annotation.NonNull;

public class ProgressDispatcher implements MessageSendListener {
    public final ImClient manager;

    public ProgressDispatcher(ImClient manager) {
        this.manager = manager;
    }

    @Override
    public void onProgress(@NonNull String clientSeq, int curSize, int totalSize) {
        for (EventCallback listener : ImClient.getEventCallbacks(manager)) {
            listener.onProgress(clientSeq, curSize, totalSize);
        }
    }
}
