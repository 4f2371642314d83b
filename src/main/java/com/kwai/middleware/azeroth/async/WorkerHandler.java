/*
 * Runs delayed Runnables on a single background HandlerThread named "azeroth-worker", which is
 * started on the first post.
 */
package com.kwai.middleware.azeroth.async;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * One background thread for the middlewares' delayed work.
 */
public class WorkerHandler {

  private static Handler sHandler;

  /**
   * Synchronized so that concurrent first calls start one thread, not two.
   */
  private static synchronized Handler handler() {
    if (sHandler == null) {
      HandlerThread thread = new HandlerThread("azeroth-worker");
      thread.start();
      sHandler = new Handler(thread.getLooper());
    }
    return sHandler;
  }

  public static void postDelayed(Runnable runnable, long delayMillis) {
    handler().postDelayed(runnable, delayMillis);
  }
}
