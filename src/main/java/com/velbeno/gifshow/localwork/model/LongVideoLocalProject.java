package com.velbeno.gifshow.localwork.model;

import com.velbeno.gifshow.model.config.LongVideoEditConfig;

import app.preferences.AppPreferences;

/** Long videos (longer than the normal limit) as the server's long-video config allows them. */
public final class LongVideoLocalProject {
  private LongVideoLocalProject() {
  }

  private static LongVideoEditConfig config() {
    return AppPreferences.getLongVideoEditConfig(LongVideoEditConfig.class);
  }

  /** On when the config gives a length. */
  public static boolean enableLongVideoUpload() {
    LongVideoEditConfig config = config();
    return config != null && config.mMaxMinutes > 0;
  }

  /** The longest video allowed, in minutes (0 while long videos are off). */
  public static int getMaxMinutes() {
    LongVideoEditConfig config = config();
    return config == null ? 0 : config.mMaxMinutes;
  }
}
