package com.kwai.yoda.util;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class ViewUtil {
  private ViewUtil() {
  }

  /** The status bar's height in dp (0 when the platform gives none). */
  public static int getStatusBarHeightDP(Context context) {
    if (context == null) {
      return 0;
    }
    Resources res = context.getResources();
    int id = res.getIdentifier("status_bar_height", "dimen", "android");
    if (id <= 0) {
      return 0;
    }
    float density = res.getDisplayMetrics().density;
    return density <= 0 ? 0 : Math.round(res.getDimensionPixelSize(id) / density);
  }

  public static int dip2px(Context context, float dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  /**
   * Shows or hides view by fading its alpha over duration ms; the visibility is set when the fade
   * ends (at once for a view already in that state).
   */
  public static void setViewVisibility(View view, int visibility, int duration,
      Animator.AnimatorListener listener) {
    if (view == null) {
      return;
    }
    if (view.getVisibility() == visibility) {
      view.animate().cancel();
      view.setAlpha(1f);
      return;
    }
    boolean show = visibility == View.VISIBLE;
    if (show) {
      view.setAlpha(0f);
      view.setVisibility(View.VISIBLE);
    }
    view.animate().cancel();
    view.animate().alpha(show ? 1f : 0f).setDuration(duration).withEndAction(() -> {
      view.setVisibility(visibility);
      view.setAlpha(1f);
    }).setListener(listener).start();
  }

  /** Colours the status bar (0 is transparent) and sets its icons dark or light. */
  public static void setStatusBarColor(Activity activity, int color, boolean darkText) {
    if (activity == null) {
      return;
    }
    Window window = activity.getWindow();
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    window.setStatusBarColor(color);
    setStatusBarTextColor(activity, darkText);
  }

  /** Dark (true) or light (false) status bar icons and text. */
  public static void setStatusBarTextColor(Activity activity, boolean dark) {
    if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
      return;
    }
    View decor = activity.getWindow().getDecorView();
    int flags = decor.getSystemUiVisibility();
    flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
    decor.setSystemUiVisibility(flags);
  }

  /**
   * The context a web view is made with: on Android 5.0/5.1 a fresh configuration context, since
   * the web view there breaks on an activity's own; elsewhere the context itself.
   */
  public static Context getFixedContext(Context context) {
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP
        || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
      return context.createConfigurationContext(new Configuration());
    }
    return context;
  }
}
