package com.velbeno.utility;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * A runnable bound to an activity: safeRun runs only while the activity is still there and neither
 * finishing nor destroyed, so work posted from a background thread never touches a dead page.
 */
public abstract class ActivitySafeRunnable<T extends Activity> implements Runnable {

  private final WeakReference<T> mActivityRef;

  public ActivitySafeRunnable(T activity) {
    mActivityRef = new WeakReference<>(activity);
  }

  public abstract void safeRun();

  @Override
  public final void run() {
    T activity = mActivityRef.get();
    if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
      return;
    }
    safeRun();
  }
}
