package com.kwai.yoda.util;

import android.content.Context;
import android.content.res.Resources;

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
}
