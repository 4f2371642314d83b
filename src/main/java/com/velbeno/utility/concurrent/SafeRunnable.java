package com.velbeno.utility.concurrent;

import android.util.Log;

/**
 * A Runnable whose work (doRun) cannot take down the thread it runs on: an exception it throws is
 * logged and dropped.
 */
public abstract class SafeRunnable implements Runnable {

  @Override
  public void run() {
    try {
      doRun();
    } catch (Throwable t) {
      Log.e("SafeRunnable", "task failed", t);
    }
  }

  public abstract void doRun();
}
