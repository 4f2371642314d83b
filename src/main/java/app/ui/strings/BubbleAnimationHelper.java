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
  private static final String KEY_CUSTOM_CONFIGS = "beauty_custom_configs";
  private static final String KEY_LAST_CONFIG = "beauty_last_config";
  private static final String KEY_DEFAULT_BRIGHT_RESET_DONE = "beauty_default_bright_reset_done";
  private static final String KEY_LAST_BRIGHT_RESET_DONE = "beauty_last_bright_reset_done";
  private static final String KEY_BEAUTY_DEFAULT_APPLIED = "beauty_default_applied";
  private static final String KEY_LIVE_CONFIG = "beauty_live_config";
  private static final String KEY_BEAUTY_CONFIG_INITIALIZED = "beauty_config_initialized";

  /** The beauty panel's bubble animation is running (its finger-point guide is on screen). */
  private static volatile boolean sAnimating;

  /** The beauty panel should open on the bright item (the bright bubble was tapped). */
  private static volatile boolean sBrightGuideProcessing;

  /** A prettify guide waits to be applied by the panel it names (beauty or makeup) as it opens. */
  private static volatile boolean sPrettifyGuideProcessing;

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

  public static boolean shouldShowGuide() {
    return sPrettifyGuideProcessing;
  }

  public static void setShouldShowGuide(boolean show) {
    sPrettifyGuideProcessing = show;
  }

  /** A prettify panel's guide bubble shows (or no longer does). */
  public static void setBubbleShowing(boolean showing) {
    sAnimating = showing;
  }

  public static void setLastScanTime(long time) {
    preferences().edit().putLong(KEY_LAST_SCAN_TIME, time).apply();
  }

  /** The record beauty's custom configs as JSON; null until saved. */
  public static String getCustomConfigsJson() {
    return preferences().getString(KEY_CUSTOM_CONFIGS, null);
  }

  public static void setCustomConfigsJson(String json) {
    preferences().edit().putString(KEY_CUSTOM_CONFIGS, json).apply();
  }

  /** The record beauty's last config as JSON; null until saved, "" once saved as none. */
  public static String getLastConfigJson() {
    return preferences().getString(KEY_LAST_CONFIG, null);
  }

  public static void setLastConfigJson(String json) {
    preferences().edit().putString(KEY_LAST_CONFIG, json).apply();
  }

  /** The record beauty's configs as JSON (the custom configs); null until saved. */
  public static String getBeautifyConfigs() {
    return getCustomConfigsJson();
  }

  /** The record beauty's last config as JSON (getLastConfigJson). */
  public static String getLastBeautifyConfig() {
    return getLastConfigJson();
  }

  /** The live beauty's config as JSON; null until saved. */
  public static String getLiveBeautifyConfig() {
    return preferences().getString(KEY_LIVE_CONFIG, null);
  }

  /** A beauty config (the saved one or the default) has been taken as the last one. */
  public static boolean isBeautifyConfigInitialized() {
    return preferences().getBoolean(KEY_BEAUTY_CONFIG_INITIALIZED, false);
  }

  public static void setBeautifyConfigInitialized(boolean initialized) {
    preferences().edit().putBoolean(KEY_BEAUTY_CONFIG_INITIALIZED, initialized).apply();
  }

  /** The beauty's bright default has been applied (with the nature filter as the camera's last filter). */
  public static void setBeautyDefaultApplied(boolean applied) {
    preferences().edit().putBoolean(KEY_BEAUTY_DEFAULT_APPLIED, applied).apply();
  }

  /** The last config was saved as none (not merely never saved). */
  public static boolean isLastConfigEmpty() {
    return "".equals(getLastConfigJson());
  }

  /** The custom configs' bright values have been moved to the new whitening defaults. */
  public static boolean isCustomBrightResetDone() {
    return preferences().getBoolean(KEY_DEFAULT_BRIGHT_RESET_DONE, false);
  }

  public static void setDefaultBrightResetDone(boolean done) {
    preferences().edit().putBoolean(KEY_DEFAULT_BRIGHT_RESET_DONE, done).apply();
  }

  /** The last config's bright value has been moved to the new whitening default. */
  public static boolean isLastBrightResetDone() {
    return preferences().getBoolean(KEY_LAST_BRIGHT_RESET_DONE, false);
  }

  public static void setLastBrightResetDone(boolean done) {
    preferences().edit().putBoolean(KEY_LAST_BRIGHT_RESET_DONE, done).apply();
  }

  public static int getFrameMode() {
    return sFrameMode;
  }

  public static void setFrameMode(int frameMode) {
    sFrameMode = frameMode;
  }

  public static boolean isBubbleAnimationRunning() {
    return sAnimating;
  }

  public static boolean isAnimationRunning() {
    return sAnimating;
  }

  public static void setNeedJumpToSecondWidget(boolean needJump) {
    sBrightGuideProcessing = needJump;
  }

  public static boolean isBrightGuideProcessing() {
    return sBrightGuideProcessing;
  }

  public static void setGuideInfoProcessing(boolean processing) {
    sPrettifyGuideProcessing = processing;
  }

  public static boolean isPrettifyGuideProcessing() {
    return sPrettifyGuideProcessing;
  }
  /** The prettify bubble's animation is running: the panels' taps wait for it. */
  public static boolean isRunning() {
    return sAnimating;
  }

  public static boolean isBubbleAnimating() {
    return sAnimating;
  }

  public static void setBubbleAnimating(boolean animating) {
    sAnimating = animating;
  }

  public static void setBrightGuideProcessing(boolean processing) {
    sBrightGuideProcessing = processing;
  }

  public static void setPrettifyGuideProcessing(boolean processing) {
    sPrettifyGuideProcessing = processing;
  }
  /** A filter guide waits for the filter panel: the prettify guide in process. */
  public static boolean isGuideNeeded() {
    return sPrettifyGuideProcessing;
  }

  public static void setGuideNeeded(boolean needed) {
    sPrettifyGuideProcessing = needed;
  }
}
