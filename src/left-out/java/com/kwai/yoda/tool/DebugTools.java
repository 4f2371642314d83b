/*
 * Keeps one shared floating log panel and moves it onto the content root of whichever activity is
 * attached, while appendText feeds lines into it from anywhere. attach creates the panel once,
 * clears its log and adds it to the activity's android.R.id.content FrameLayout, but only if it is
 * not already in a window. detach clears the log and removes the panel, and the panel's cancel
 * button calls detach for the activity it was attached with.
 */
package com.kwai.yoda.tool;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

public class DebugTools {

  /**
   * Created on the first attach and then reused for every later activity.
   */
  public LogcatFloatingView mLogcatFloatingView;
  public Activity mAttachedActivity;
  public FrameLayout mContainer;

  public static DebugTools get() {
    return LazyLoadHolder.sInstance;
  }

  /**
   * Attaches the floating logcat view to the content root of the given activity.
   *
   * @param activity activity
   */
  public void attach(Activity activity) {
    // Only attach takes this class lock; detach and appendText run without it.
    synchronized (DebugTools.class) {

      if (mLogcatFloatingView != null) {
        mLogcatFloatingView.clearLogInfos();
      }

      mAttachedActivity = activity;

      if (mLogcatFloatingView == null) {
        mLogcatFloatingView = new LogcatFloatingView(ApplicationUtil.get().getApplicationContext());
        mLogcatFloatingView.setLayoutParams(getParams());
      }

      // If the panel is still in a window, for example another activity's, attach stops here after
      // clearing the log and updating mAttachedActivity, so the panel is not moved.
      if (ViewCompat.isAttachedToWindow(mLogcatFloatingView)) {
        return;
      }

      FrameLayout root = getActivityRoot(activity);
      if (root == null) {
        return;
      }
      mContainer = root;
      // A view can have only one parent, so it is removed from the old one first or addView would
      // throw.
      if (mLogcatFloatingView.getParent() != null) {
        ((ViewGroup) mLogcatFloatingView.getParent()).removeView(mLogcatFloatingView);
      }
      if (mLogcatFloatingView.getCancelButton() != null) {
        // The listener is replaced on each attach, so the button detaches the activity from the
        // most recent attach.
        mLogcatFloatingView.getCancelButton().setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            detach(activity);
          }
        });
      }
      mContainer.addView(mLogcatFloatingView);
    }
  }

  public void detach(Activity activity) {
    if (mLogcatFloatingView != null) {
      mLogcatFloatingView.clearLogInfos();
    }
    // The reference is cleared only when the same activity is passed, so detaching an older
    // activity keeps the current one.
    mAttachedActivity = mAttachedActivity == activity ? null : mAttachedActivity;
    FrameLayout root = getActivityRoot(activity);
    if (mLogcatFloatingView != null && root != null && ViewCompat.isAttachedToWindow(mLogcatFloatingView)) {
      root.removeView(mLogcatFloatingView);
    }
    // mContainer is cleared only when this activity's root was the container.
    if (mContainer == root) {
      mContainer = null;
    }
  }

  /**
   * Does nothing until the first attach has created the panel.
   */
  public void appendText(int color, String text) {
    if (mLogcatFloatingView != null) {
      mLogcatFloatingView.appendLogInfoItem(new LogInfoItem(text, color));
    }
  }

  private FrameLayout getActivityRoot(Activity activity) {
    if (activity == null) {
      return null;
    }
    // Any exception, such as a null window, yields null, and attach and detach then skip the view
    // work.
    try {
      return activity.getWindow().getDecorView().findViewById(android.R.id.content);
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  private FrameLayout.LayoutParams getParams() {
    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);
    // Anchors the panel at the bottom start corner with zero bottom and start margins.
    params.gravity = Gravity.BOTTOM | Gravity.START;
    params.setMargins(0, params.topMargin, params.rightMargin, 0);
    return params;
  }

  private DebugTools() {

  }

  // lazily initialized singleton holder
  private static class LazyLoadHolder {
    /**
     * The holder is initialised on the first call to get, which creates the single instance
     * lazily.
     */
    public static final DebugTools sInstance = new DebugTools();
  }
}
