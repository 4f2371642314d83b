package com.kwai.framework.activitycontext;

import android.app.Activity;
import android.content.Context;

import app.init.tasks.ActivityTracker;
import common.utility.app.context.AppContextHolder;

import java.lang.ref.WeakReference;

/**
 * The app's activity context: which activity is current (the last resumed one), as the app's
 * ActivityTracker records it from the activity lifecycle.
 */
public final class ActivityContext {

  private static final ActivityContext INSTANCE = new ActivityContext();

  private ActivityContext() {
  }

  public static ActivityContext getInstance() {
    return INSTANCE;
  }

  /** The last resumed activity, null if none is (or it was collected). */
  public Activity getCurrentActivity() {
    WeakReference<Activity> current = ActivityTracker.Companion.getCurrentActivity();
    return current == null ? null : current.get();
  }

  /** The current activity, else the application when none is resumed. */
  public Context getContext() {
    Activity activity = getCurrentActivity();
    return activity != null ? activity : AppContextHolder.get().getAppContext();
  }
}
