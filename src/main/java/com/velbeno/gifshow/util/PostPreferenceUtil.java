package com.velbeno.gifshow.util;

import android.content.SharedPreferences;

import app.resources.strings.common.store.ConfigStore;

/**
 * Preferences of the camera page kept between visits: the index of the tab last used (one value
 * for the normal camera, one for the camera opened from a moment/story entry).
 */
public final class PostPreferenceUtil {
  private static final String KEY_LAST_USED_TAB = "last_used_tab_index_in_camera_activity";
  /** The video tab, the camera's first recording tab. */
  public static final int DEFAULT_TAB_INDEX = 1;

  private PostPreferenceUtil() {
  }

  private static SharedPreferences prefs() {
    return ConfigStore.getPreferences("DefaultPreferenceHelper");
  }

  private static String key(boolean other) {
    return other ? KEY_LAST_USED_TAB + "_other" : KEY_LAST_USED_TAB;
  }

  public static int getLastUsedTabIndexInCameraActivity(boolean other) {
    return prefs().getInt(key(other), DEFAULT_TAB_INDEX);
  }

  public static void setLastUsedTabIndexInCameraActivity(boolean other, int index) {
    prefs().edit().putInt(key(other), index).apply();
  }
}
