/*
 * Passes each resend response (raw bytes, code and message) unchanged to every sub-business
 * listener of the owning client.
 */
package app.chat.core;

import app.im.internal.callback.ResendListener;

public class DataDispatcher implements ResendListener {
    public final ImClient manager;

    public DataDispatcher(ImClient manager) {
        this.manager = manager;
    }

    @Override
    public void onResponse(byte[] data, int code, String message) {
        for (SubBizListener task : ImClient.getSubBizListeners(manager)) {
            task.onResponse(data, code, message);
        }
    }
}
