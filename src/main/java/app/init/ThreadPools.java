/*
 * Provides a shared main-thread handler and a single-thread background pool for init modules. The
 * delayed helpers wait on the main looper and then submit to the pool, sometimes wrapping the task
 * in a SafeRunnable subclass.
 */
package app.init;

import android.os.Handler;
import android.os.Looper;

import com.velbeno.utility.concurrent.DefaultThreadFactory;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Core size 0 with an unbounded queue means one thread starts on demand and tasks run one at a
     * time in submission order. The idle thread ends after 10 seconds.
     */
    public static final ThreadPoolExecutor backgroundPool = new ModuleThreadPool(
            0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(),
            new DefaultThreadFactory("init-module-background-pool")
    );

    /**
     * 延迟4s运行
     */
    public static void runDelayed4s(Runnable task) {
        // The 4 s is counted on the main looper; the task may then wait longer behind work already
        // queued in the pool.
        mainHandler.postDelayed(() -> backgroundPool.submit(task), 4000);
    }

    /**
     * 延迟5s运行
     */
    public static void runSafeDelayed5s(Runnable task) {
        mainHandler.postDelayed(() -> backgroundPool.submit(new DelayedSafeRunnable5s(task)), 5000);
    }

    public static void submitBackground(Runnable task) {
        backgroundPool.submit(task);
    }

    /**
     * 延迟10s运行
     */
    public static void runSafeDelayed10s(Runnable task) {
        mainHandler.postDelayed(() -> backgroundPool.submit(new DelayedSafeRunnable10s(task)), 10_000);
    }
}
