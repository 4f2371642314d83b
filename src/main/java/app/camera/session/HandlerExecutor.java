/*
 * Adapts an Android Handler to Executor: each non-null runnable is posted to the handler's looper
 * thread, and null runnables are ignored rather than throwing.
 */
package app.camera.session;

import android.os.Handler;

import java.util.concurrent.Executor;

public class HandlerExecutor implements Executor {
    public Handler handler;

    public HandlerExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        if (runnable != null) {
            handler.post(runnable);
        }
    }
}
