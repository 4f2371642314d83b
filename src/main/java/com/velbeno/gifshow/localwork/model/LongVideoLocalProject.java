package com.velbeno.gifshow.localwork.model;

import com.velbeno.gifshow.camera.utils.AlbumDataUtils;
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

  /** Where a long video starts: past the normal limit (57 s), with long videos allowed or not. */
  public static long getMinMilliseconds(boolean longVideoAllowed) {
    return AlbumDataUtils.MAX_DURATION_IN_MS;
  }

  /** The longest video: the config's minutes where long videos are allowed and on, else 57 s. */
  public static long getMaxMilliseconds(boolean longVideoAllowed) {
    return longVideoAllowed && enableLongVideoUpload()
        ? getMaxMinutes() * 60 * 1000L : AlbumDataUtils.MAX_DURATION_IN_MS;
  }

  /** The longest work the editor's cut keeps, in seconds: the long-video limit where it is on, else 57 s. */
  public static double getEditMaxLimitSeconds() {
    return getMaxMilliseconds(true) / 1000d;
  }
}
