/*
 * Keeps one background HandlerThread and its Handler in static fields. getHandler creates and
 * starts them on first use under the class lock. Both quit methods throw, so the shared looper
 * cannot be stopped through them.
 */
package app.thread;

import android.os.Handler;
import android.os.HandlerThread;

public final class PerfThread extends HandlerThread {

    public static PerfThread instance;
    public static Handler handler;

    public PerfThread() {
        super("acme.perf", 10);
    }

    public static void ensureStarted() {
        if (instance == null) {
            instance = new PerfThread();
            instance.start();
            handler = new Handler(instance.getLooper());
        }
    }

    public static Handler getHandler() {
        synchronized (PerfThread.class) {
            ensureStarted();
            return handler;
        }
    }

    @Override
    public boolean quit() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean quitSafely() {
        throw new UnsupportedOperationException();
    }
}
