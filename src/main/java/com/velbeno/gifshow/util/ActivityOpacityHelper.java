package com.velbeno.gifshow.util;

import android.app.Activity;
import android.os.Build;

/**
 * Makes a screen see-through while it is swiped away, so the page below shows, and opaque again
 * when the swipe is given up.
 */
public class ActivityOpacityHelper {
  private final Activity mActivity;

  public ActivityOpacityHelper(Activity activity) {
    mActivity = activity;
  }

  /** Whether the platform lets an app turn its window translucent (API 30 and later). */
  public boolean isSdkEnabled() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
  }

  /** True when the window is (now) translucent. */
  public boolean convertToTranslucent() {
    return isSdkEnabled() && mActivity.setTranslucent(true);
  }

  public void convertFromTranslucent() {
    if (isSdkEnabled()) {
      mActivity.setTranslucent(false);
    }
  }
}
