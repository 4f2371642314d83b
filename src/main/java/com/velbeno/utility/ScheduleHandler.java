package com.velbeno.utility;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a task over and over on a looper: start() runs it at once and then every interval
 * milliseconds until stop(). Without a looper it runs on the main one.
 */
public class ScheduleHandler {

  private final Handler mHandler;
  private final long mInterval;
  private final Runnable mTask;
  private boolean mRunning;

  private final Runnable mTick = new Runnable() {
    @Override
    public void run() {
      if (!mRunning) {
        return;
      }
      mTask.run();
      if (mRunning) {
        mHandler.postDelayed(this, mInterval);
      }
    }
  };

  public ScheduleHandler(long interval, Runnable task) {
    this(Looper.getMainLooper(), interval, task);
  }

  public ScheduleHandler(Looper looper, long interval, Runnable task) {
    mHandler = new Handler(looper);
    mInterval = interval;
    mTask = task;
  }

  /** Starts (or restarts) the ticking; a second start does not run two chains. */
  public void start() {
    mHandler.removeCallbacks(mTick);
    mRunning = true;
    mHandler.post(mTick);
  }

  public void stop() {
    mRunning = false;
    mHandler.removeCallbacks(mTick);
  }
}
