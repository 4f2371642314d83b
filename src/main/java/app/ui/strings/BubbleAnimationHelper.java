package app.ui.strings;

import android.content.Context;
import android.content.SharedPreferences;

import com.zensarel.hlg.MainAppLike;

/**
 * Preferences of the recording side, in the "DefaultPreferenceHelper" store: here the time of the
 * last scan of the device's music files.
 */
public final class BubbleAnimationHelper {

  private static final String KEY_LAST_SCAN_TIME = "last_music_scan_time";
  private static final String KEY_CAMERA_FRONT_FACING = "camera_front_facing";

  /** The beauty panel's bubble animation is running (its finger-point guide is on screen). */
  private static volatile boolean sAnimating;

  /** The frame mode of the open camera page (FrameBaseController.FRAME_MODE_*), 9:16 until one is set. */
  private static volatile int sFrameMode = 1;

  private BubbleAnimationHelper() {
  }

  private static SharedPreferences preferences() {
    return MainAppLike.Companion.getAppContext()
        .getSharedPreferences("DefaultPreferenceHelper", Context.MODE_PRIVATE);
  }

  /** 0 until a scan has been recorded. */
  public static long lastScanTime() {
    return preferences().getLong(KEY_LAST_SCAN_TIME, 0L);
  }

  /** Whether the camera pages open the front camera; the front one until told otherwise. */
  public static boolean isFrontFacing() {
    return preferences().getBoolean(KEY_CAMERA_FRONT_FACING, true);
  }

  public static boolean isAnimating() {
    return sAnimating;
  }

  public static void setLastScanTime(long time) {
    preferences().edit().putLong(KEY_LAST_SCAN_TIME, time).apply();
  }

  public static int getFrameMode() {
    return sFrameMode;
  }

  public static void setFrameMode(int frameMode) {
    sFrameMode = frameMode;
  }
}
