package app.util.feature.config;

import app.common.ServerConfig;
import common.utility.app.context.AppContextHolder;
import switchconfig.SwitchConfigManager;

/** Feature switches of the post (record/edit) pages, read from the switch config. */
public final class FeatureSwitch {

  private FeatureSwitch() {
  }

  /** Whether the editor previews at 1080p instead of 720p. */
  public static boolean isPreview1080Enabled() {
    return SwitchConfigManager.getInstance().getBoolean("enableEditorPreview1080", false);
  }

  /** Whether the pages show their debug information (a test build with the debug info setting on). */
  public static boolean isDebugInfoEnabled() {
    return ServerConfig.INSTANCE.isDebugInfoEnabled(AppContextHolder.get().getAppContext());
  }
}
