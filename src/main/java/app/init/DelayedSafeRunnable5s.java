/*
 * Same wrapper as the 10-second variant, used by ThreadPools.runSafeDelayed5s; it adds no delay
 * itself.
 */
package app.init;

import com.velbeno.utility.concurrent.SafeRunnable;

public final class DelayedSafeRunnable5s extends SafeRunnable {
    public final Runnable task;

    public DelayedSafeRunnable5s(Runnable task) {
        this.task = task;
    }

    @Override
    public void doRun() {
        task.run();
    }
}
