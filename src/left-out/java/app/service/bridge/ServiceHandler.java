/*
 * Handles messages for a Kanas manager on the given looper, acting only on what code 3.
 */
package app.service.bridge;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.service.bridge.config.Companion;

public class ServiceHandler extends Handler {
    public final Kanas manager;
    public ServiceHandler(final Kanas manager, final Looper looper) {
        super(looper);
        this.manager = manager;
    }

    @Override
    public void handleMessage(final Message message) {
        if (3 == message.what) {
            // Applies arg1 as the new state, then schedules the next delay with the Companion
            // interval; messages with other codes are ignored.
            Kanas.applyState(this.manager, message.arg1);
            Kanas.scheduleDelay(this.manager, (long) Companion.getInterval());
        }
    }
}
