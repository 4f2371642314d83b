package com.velbeno.gifshow;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.Set;

/**
 * Tracks app launch: receives application and activity lifecycle events and exposes the launch
 * mode, start times and launch-state callbacks.
 */
public interface LaunchTracker {

  /**
   * Called when the app has finished creating.
   */
  void onAppCreateFinished(Application application);

  /**
   * Called when the app attaches its base context.
   *
   * @param context @see Application.attachBaseContext
   */
  void onAppAttachContext(Context context);

  /**
   * @return return app's launch mode 1:cold-start, 2:warm-start, 3:hot-start
   */
  int getAppLaunchMode();

  /**
   * @return app start time(app create time)
   */
  long getAppStartTime();

  /**
   * @return the time of home rendered.
   */
  long getHomeStartTime();

  /**
   * @return 冷启动source
   */
  int getLaunchSource();

  /**
   * @return is app cold start
   */
  boolean isColdStart();

  /**
   * @return is app warm start
   */
  boolean isWarmStart();

  /**
   * Called before activity.onCreate lifecycle.
   */
  void beforeActivityCreate(Activity activity, Bundle savedInstanceState);

  /**
   * This callback is invoked when Activity create
   */
  void onActivityCreated(Activity activity, Intent intent, Bundle savedInstanceState);


  /**
   * This callback is invoked when Activity destroy
   */
  void onActivityDestroyed(Activity activity);

  /**
   * This callback is invoked when Activity's lifecycle is onResumed
   */
  void onActivityResume(Activity activity);

  /**
   * App launch callback.
   */
  interface LaunchStateCallback {
    /**
     * activity is cold launch
     *
     * @param mainActivity the main activity instance
     */
    void onColdLaunch(Activity mainActivity);

    /**
     * activity is warm launch
     *
     * @param mainActivity the main activity instance
     */
    void onWarmLaunch(Activity mainActivity);

    /**
     * activity is hot launch
     *
     * @param mainActivity the main activity instance
     */
    void onHotLaunch(Activity mainActivity);

  }

  /**
   * Interface definition for a launch mode callback.
   */
  interface LaunchModeCallback {
    /**
     * @return is cold boot(冷启动)
     */
    boolean isColdLaunch();

    /**
     * @return is upgrade launch
     */
    boolean isUpgradeLaunch();

    /**
     * @return exp names
     */
    Set<String> getExpNames();
  }


  /**
   * Register a callback to be notified of the launch state.
   *
   * @param callback The callback to add.
   */
  void addLaunchStateCallback(LaunchStateCallback callback);

  /**
   * Remove a previously added launch state callback.
   *
   * @param callback The callback which should be removed.
   */
  void removeLaunchStateCallback(LaunchStateCallback callback);

  /**
   * Register an experiment name.
   */
  void registerExpName(String expName);

  /**
   * App goto background state notify
   */
  void onBackground();

  /**
   * App crash state notify
   */
  void onCrash();

  /**
   * @return has reported launch log
   */
  boolean hasReported();

  /**
   * @return 多tab启动埋点类
   */
  ITabLaunchTracker getTabLaunchTracker();
}
