package com.velbeno.utility;

import android.app.Activity;

import com.gyf.immersionbar.ImmersionBar;

/** Lays a screen under the status bar (immersive), with the bar in the given colour. */
public final class AppImmersiveUtils {
  private AppImmersiveUtils() {}

  public static void startImmersiveMode(Activity activity, int statusBarColor, boolean darkFont) {
    startImmersiveMode(activity, statusBarColor, darkFont, false);
  }

  /** fullScreen: the content goes under the status bar too. */
  public static void startImmersiveMode(Activity activity, int statusBarColor, boolean darkFont,
      boolean fullScreen) {
    ImmersionBar bar = ImmersionBar.with(activity)
        .statusBarColorInt(statusBarColor)
        .statusBarDarkFont(darkFont);
    if (!fullScreen) {
      bar.fitsSystemWindows(true);
    }
    bar.init();
  }
}
