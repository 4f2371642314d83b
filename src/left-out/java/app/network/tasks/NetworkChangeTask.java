/*
 * Captures a receiver and a context so that one static call on the receiver's class can run later
 * through the Runnable interface.
 */
package app.network.tasks;

import android.content.Context;

import com.xiaomi.push.service.receivers.NetworkStatusReceiver;

public class NetworkChangeTask implements Runnable {
    public final NetworkStatusReceiver receiver;
    public final Context context;

    public NetworkChangeTask(NetworkStatusReceiver receiver, Context context) {
        this.receiver = receiver;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Both final fields are passed receiver first, so every run uses the same pair.
        NetworkStatusReceiver.a(this.receiver, this.context);
    }
}
