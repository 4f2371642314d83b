package app.thread;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's background executors: one shared pool for short tasks (execute, post, submit) and named pools for
 * the jobs that want their own threads (network, magic downloads, cleaners ...). Threads are named after their
 * pool and are daemons, so they never keep the process alive.
 */
public final class TaskExecutor {
    private static final int CPU_COUNT = Math.max(2, Runtime.getRuntime().availableProcessors());
    private static final long KEEP_ALIVE_SECONDS = 30L;

    private static volatile ThreadPoolExecutor sExecutor;

    /** When true, ProfilingThreadPool names each task and reports the slow ones to getReporter(). */
    public static volatile boolean profilingEnabled;

    private static final Reporter sReporter = (taskName, threadName, costMs, totalCost) ->
            android.util.Log.w("TaskExecutor", "slow task " + taskName + " on " + threadName
                    + ": " + totalCost + " ms (naming " + costMs + " ms)");

    private TaskExecutor() {
    }

    /** The shared pool. */
    public static ExecutorService getExecutor() {
        if (sExecutor == null) {
            synchronized (TaskExecutor.class) {
                if (sExecutor == null) {
                    sExecutor = createExecutor("global-task", CPU_COUNT);
                }
            }
        }
        return sExecutor;
    }

    public static void execute(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    /** Runs the task off the calling thread, on the shared pool. */
    public static void executeInBackground(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    /** Where slow tasks of the profiling pools are reported: the log. */
    public static Reporter getReporter() {
        return sReporter;
    }

    public interface Reporter {
        void reportSlowTask(String taskName, String threadName, int costMs, int totalCost);
    }

    /** Runs the task on the shared pool, like execute. */
    public static void post(Runnable runnable) {
        getExecutor().execute(runnable);
    }

    public static Future<?> submit(Runnable runnable) {
        return getExecutor().submit(runnable);
    }

    /** A pool of its own with one thread, named after name. */
    public static ThreadPoolExecutor newExecutor(String name) {
        return createExecutor(name, 1);
    }

    public static ThreadPoolExecutor createExecutor(String name) {
        return createExecutor(name, 1);
    }

    /** A pool of its own with up to threads threads (idle ones end after a while), named after name. */
    public static ThreadPoolExecutor createExecutor(String name, int threads) {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(threads, threads, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory(name));
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    private static final class NamedThreadFactory implements ThreadFactory {
        private final String name;
        private final AtomicInteger count = new AtomicInteger();

        NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, name + "-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        }
    }
}
