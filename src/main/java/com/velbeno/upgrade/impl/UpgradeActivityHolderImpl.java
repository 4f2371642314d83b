/*
 * Tracks the foreground activity through a weak reference that application-wide lifecycle
 * callbacks keep up to date, starting from the activity passed in. Created, started and resumed
 * events point the reference at that activity; stopped, save-state and destroyed events clear it
 * only if it is that same activity. getCurrentActivity returns it only while it is alive and is a
 * FragmentActivity. The constructor needs UpgradeGlobalHolder's application already set, and
 * destroy() unregisters the callbacks.
 */
package com.velbeno.upgrade.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

public class UpgradeActivityHolderImpl implements UpgradeActivityHolder {

  /**
   * Weak, so this holder never keeps a finished activity in memory; null means no usable activity.
   */
  public WeakReference<Activity> mCurrentActivityReference;
  public Application.ActivityLifecycleCallbacks mActivityLifecycleCallbacks;

  public UpgradeActivityHolderImpl(FragmentActivity fragmentActivity) {
    mCurrentActivityReference = new WeakReference<Activity>(fragmentActivity);

    mActivityLifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        checkAndCreateActivityReference(activity);
      }

      @Override
      public void onActivityStarted(Activity activity) {
        checkAndCreateActivityReference(activity);
      }

      @Override
      public void onActivityResumed(Activity activity) {
        checkAndCreateActivityReference(activity);
      }

      // A paused activity stays current; only stop, save-state or destroy clears it.
      @Override
      public void onActivityPaused(Activity activity) {

      }

      @Override
      public void onActivityStopped(Activity activity) {
        checkAndDestroyActivityReference(activity);
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        checkAndDestroyActivityReference(activity);
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
        checkAndDestroyActivityReference(activity);
      }
    };
    UpgradeGlobalHolder.getApplication().registerActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
  }

  /**
   * Makes a new reference only when the activity differs, so repeated events for the same activity
   * keep the existing one.
   */
  private void checkAndCreateActivityReference(Activity activity) {
    if (mCurrentActivityReference == null
      || mCurrentActivityReference.get() != activity) {
      mCurrentActivityReference = new WeakReference<Activity>(activity);
    }
  }

  /**
   * Compares by identity, so late events from an older activity do not clear a newer one. Example:
   * A opens B, B resumes and the reference becomes B, then A stops; the reference is B, so nothing
   * is cleared.
   */
  private void checkAndDestroyActivityReference(Activity currentActivity) {
    if (mCurrentActivityReference != null
      && mCurrentActivityReference.get() == currentActivity) {
      mCurrentActivityReference = null;
    }
  }

  /**
   * Leaves the current reference in place, so getCurrentActivity may still return the last
   * activity. The null check makes a second call do nothing.
   */
  public void destroy() {
    if (mActivityLifecycleCallbacks != null) {
      UpgradeGlobalHolder.getApplication().unregisterActivityLifecycleCallbacks(mActivityLifecycleCallbacks);
      mActivityLifecycleCallbacks = null;
    }
  }

  @Override
  public FragmentActivity getCurrentActivity() {
    Activity currentActivity;

    // Returns null when nothing is tracked, the activity was collected, or it is not a
    // FragmentActivity.
    if (mCurrentActivityReference == null
      || (currentActivity = mCurrentActivityReference.get()) == null
      || !(currentActivity instanceof FragmentActivity)) {
      return null;
    }

    return (FragmentActivity) currentActivity;
  }
}
