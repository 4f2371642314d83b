package app.util.feature.config;

import app.common.ServerConfig;
import common.utility.app.context.AppContextHolder;
import switchconfig.SwitchConfigManager;

/** Feature switches of the post (record/edit) pages, read from the switch config. */
public final class FeatureSwitch {

  /** The magic face cache's size limit now in force, as the cleaner last set it (bytes). */
  private static volatile long sMaxCacheSize;

  private FeatureSwitch() {
  }

  /** The magic face cache's size limit (MB) a debug build takes from the switch config. */
  public static int getMaxCacheSizeMb() {
    return SwitchConfigManager.getInstance().getInt("evdeLiaMaxCacheSizeMb", 800);
  }

  public static void setMaxCacheSize(long maxCacheSize) {
    sMaxCacheSize = maxCacheSize;
  }

  /** Whether magic faces are pre-downloaded whatever the network and the server's rule say. */
  public static boolean isEvdeLiaPreDownloadForced() {
    return SwitchConfigManager.getInstance().getBoolean("forceEvdeLiaPreDownload", false);
  }

  /** Whether the editor previews at 1080p instead of 720p. */
  public static boolean isPreview1080Enabled() {
    return SwitchConfigManager.getInstance().getBoolean("enableEditorPreview1080", false);
  }

  /** Whether the pages show their debug information (a test build with the debug info setting on). */
  public static boolean isDebugInfoEnabled() {
    return ServerConfig.INSTANCE.isDebugInfoEnabled(AppContextHolder.get().getAppContext());
  }

  /** Whether the text panel may show the video's safe area (where texts stay clear of the page's overlays). */
  public static boolean isSafeAreaEnabled() {
    return SwitchConfigManager.getInstance().getBoolean("enableSafeArea", false);
  }

  /** Whether the album shows the smart album's entrance whatever its entrance number says. */
  public static boolean isSmartAlbumEnabled() {
    return SwitchConfigManager.getInstance().getBoolean("enableSmartAlbum", false);
  }

  /** Whether the magic panel may open by itself more than once a day. */
  public static boolean isDisableSameDayAutoShow() {
    return SwitchConfigManager.getInstance().getBoolean("disableSameDayAutoShow", false);
  }

  /** Whether the camera shows the prettify bright bubble every time, not just once. */
  public static boolean isForceShowPrettifyBrightBubble() {
    return SwitchConfigManager.getInstance().getBoolean("forceShowPrettifyBrightBubble", false);
  }

  /** Whether the video ratio settings below replace the experiment's for the cover ratios. */
  public static boolean isVideoRatioSwitchOpen() {
    return SwitchConfigManager.getInstance().getBoolean("openVideoRatioSwitch", false);
  }

  /** The smallest video ratio ("width:height") that may take a cover ratio, when the switch is open. */
  public static String getVideoRatioString() {
    return SwitchConfigManager.getInstance().getString("videoRatio", "");
  }

  /** The cover ratios offered ("3:4,1:1" ...), when the switch is open. */
  public static String getCoverRatioList() {
    return SwitchConfigManager.getInstance().getString("coverRatioList", "");
  }
}
