package com.velbeno.utility;

import android.content.Context;

import com.velbeno.gifshow.fullscreen.AppEnvUtils;

/** What the device maker's screen has: whether it has holes (a display cutout for the camera). */
public final class VendorUtils {
  private VendorUtils() {
  }

  /** Whether the screen has a hole or notch; the built-in display's cutout config tells it. */
  public static boolean hasHoles(Context context) {
    return AppEnvUtils.hasHole();
  }
}
