package app.log.trace;

import android.os.HandlerThread;

/**
 * The writer threads of the file tracers, one started thread per thread name.
 */
public class LogThreads {

    private static final java.util.Map<String, HandlerThread> THREADS = new java.util.HashMap<>();

    public static synchronized HandlerThread getThread(LogConfig config) {
        HandlerThread thread = THREADS.get(config.getThreadName());
        if (thread == null || !thread.isAlive()) {
            thread = new HandlerThread(config.getThreadName());
            thread.start();
            THREADS.put(config.getThreadName(), thread);
        }
        return thread;
    }
}
