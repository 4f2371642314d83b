/*
 * Runs background work, such as the view inflation submitted by the inflater classes here, on one
 * shared non-daemon thread at maximum priority. Tasks run one at a time in the order they are
 * submitted. Before the first task runs, the thread factory uses reflection to store the main
 * Looper in the worker thread's Looper thread-local, so Looper.myLooper() on that thread returns
 * the main looper.
 */
package com.velbeno.gifshow.camera.utils;

import android.os.Looper;

import com.velbeno.utility.Log;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public final class Executor {

    public static final ExecutorService mExecutorService = Executors.newSingleThreadExecutor(new MaxPriorityThreadFactory());

    public static void submit(Runnable runnable) {
        // The returned Future is dropped, so an exception thrown by a task stays inside it and is
        // not rethrown here.
        mExecutorService.submit(runnable);
    }

    private static class MaxPriorityThreadFactory implements ThreadFactory {

        // Stores the main looper in Looper's thread-local so the current thread sees it as its own looper.
        public static void threadUseMainLooper() {
            try {
                // Reads Looper's private static sThreadLocal field; if this fails the error is
                // only logged, and the thread runs on without the main looper set.
                Field field = Looper.class.getDeclaredField("sThreadLocal");
                field.setAccessible(true);
                Object obj = field.get(Looper.getMainLooper());
                if (obj instanceof ThreadLocal) {
                    ((ThreadLocal) obj).set(Looper.getMainLooper());
                    Log.i("ViewInflaterExecutor", "set main looper success");
                }
            } catch (Throwable throwable) {
                Log.e("ViewInflaterExecutor", "setMainLooper", throwable);
            }
        }

        @Override
        public Thread newThread(final Runnable runnable) {
            Thread thread = new Thread(() -> {
                // This runs on the new thread itself, because a ThreadLocal value applies only to
                // the thread that calls set.
                threadUseMainLooper();
                runnable.run();
            }, "ViewInflater");

            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }

            // use max priority
            if (thread.getPriority() != Thread.MAX_PRIORITY) {
                try {
                    thread.setPriority(Thread.MAX_PRIORITY);
                } catch (Exception throwable) {
                    Log.e("ViewInflaterExecutor", "setPriority", throwable);
                }
            }
            return thread;
        }
    }
}
