package com.velbeno.gifshow.fullscreen;

import android.content.res.Resources;
import android.text.TextUtils;

/** What the app knows of the screen it runs on. */
public final class AppEnvUtils {
  private AppEnvUtils() {
  }

  /**
   * Whether the built-in display has a cutout (a hole or notch for the front camera), as the
   * platform's display-cutout config describes it.
   */
  public static boolean hasHole() {
    Resources system = Resources.getSystem();
    int id = system.getIdentifier("config_mainBuiltInDisplayCutout", "string", "android");
    if (id == 0) {
      return false;
    }
    try {
      return !TextUtils.isEmpty(system.getString(id));
    } catch (Resources.NotFoundException e) {
      return false;
    }
  }
}
