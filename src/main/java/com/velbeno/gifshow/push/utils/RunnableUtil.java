/*
 * Runs tasks on the main thread through one shared main-looper handler, and catches and prints any
 * exception a task throws so that it never reaches the looper.
 */
package com.velbeno.gifshow.push.utils;

import android.os.Handler;
import android.os.Looper;

public class RunnableUtil {
    public static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    public static void runOnUiThread(Runnable runnable) {
        // On the main thread the task runs at once and synchronously, rather than being queued
        // behind pending messages.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            try {
                runnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            UI_HANDLER.post(() -> {
                try {
                    runnable.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
    }

    /**
     * This method always posts, even from the main thread; the delay counts from the moment of
     * posting.
     */
    public static void runOnUiThreadDelay(Runnable runnable, long delayMillis) {
        UI_HANDLER.postDelayed(() -> {
            try {
                runnable.run();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, delayMillis);
    }
}
