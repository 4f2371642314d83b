/*
 * Keeps the Application given to init and a weak reference to the most recently created or resumed
 * activity in static fields, which lifecycle callbacks registered by the first init keep up to
 * date. get and getCurrentContext both return null until init has run. getCurrentContext prefers
 * that activity while it is alive and not finishing, and otherwise falls back to the Application.
 */
package app.popup.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * The popup module's context: the Application given at init and the activity now in front (followed
 * through the activity lifecycle), which popups show in.
 */
public final class AppContext {

  private static Application sApplication;
  private static ModuleConfig sModuleConfig = new ModuleConfig();
  /**
   * Held weakly so the activity can be collected even if no destroy callback clears it; it starts
   * as an empty reference, so get() is never called on null.
   */
  private static WeakReference<Activity> sCurrentActivity = new WeakReference<>(null);
  private static boolean sCallbacksRegistered;

  private AppContext() {
  }

  public static synchronized void init(Application application, Builder builder) {
    sApplication = application;
    if (builder != null && builder.mModuleConfig != null) {
      sModuleConfig = builder.mModuleConfig;
    }
    // Callbacks are added only once: a later init swaps sApplication and possibly the config, but
    // the listeners stay on the first Application.
    if (!sCallbacksRegistered) {
      sCallbacksRegistered = true;
      application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
          sCurrentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
          sCurrentActivity = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
          // Clears only when the destroyed activity is the one recorded, so destroying an activity
          // further back leaves the front one in place.
          if (sCurrentActivity.get() == activity) {
            sCurrentActivity = new WeakReference<>(null);
          }
        }
      });
    }
  }

  /** The Application given at init. */
  public static Context get() {
    return sApplication;
  }

  /** The activity in front, or the Application when none is alive. */
  public static Context getCurrentContext() {
    Activity activity = sCurrentActivity.get();
    if (activity != null && !activity.isFinishing()) {
      return activity;
    }
    return sApplication;
  }

  public static ModuleConfig getModuleConfig() {
    return sModuleConfig;
  }

  public static final class Builder {
    private ModuleConfig mModuleConfig;

    public Builder setModuleConfig(ModuleConfig moduleConfig) {
      mModuleConfig = moduleConfig;
      return this;
    }
  }
}
