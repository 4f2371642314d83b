/*
 * Keeps a count of the app's started activities through lifecycle callbacks registered on the
 * Application. The listener is told on the count's 0-to-1 and 1-to-0 changes, so other lifecycle
 * events are ignored.
 */
package com.velbeno.patch;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tells the listener when the app comes to the foreground (first started activity) and goes to
 * the background (last started activity stopped).
 */
public class AppFrontBackHelper {

  private OnAppStatusListener mListener;
  /**
   * Starts minus stops. Android starts the new activity before it stops the old one, so moving
   * between two activities goes 1, 2, 1 and fires nothing.
   */
  private int mStartedCount;

  /**
   * Activities already started when this runs are never counted, so their later stops make the
   * count lower than the true number.
   */
  public void register(Application application, OnAppStatusListener listener) {
    mListener = listener;
    application.registerActivityLifecycleCallbacks(mCallbacks);
  }

  private final Application.ActivityLifecycleCallbacks mCallbacks =
      new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
          mStartedCount++;
          // With a null listener the count is still kept; only the notification is skipped.
          if (mStartedCount == 1 && mListener != null) {
            mListener.onFront();
          }
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
          mStartedCount--;
          if (mStartedCount == 0 && mListener != null) {
            mListener.onBack();
          }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
      };

  public interface OnAppStatusListener {
    void onFront();

    void onBack();
  }
}
