/*
 * Wraps a task so that SafeRunnable calls it through doRun; the 10-second delay is applied by
 * ThreadPools.runSafeDelayed10s, not here.
 */
package app.init;

import com.velbeno.utility.concurrent.SafeRunnable;

public final class DelayedSafeRunnable10s extends SafeRunnable {
    public final Runnable task;

    public DelayedSafeRunnable10s(Runnable task) {
        this.task = task;
    }

    @Override
    public void doRun() {
        task.run();
    }
}
