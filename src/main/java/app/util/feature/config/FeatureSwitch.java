package app.util.feature.config;

import switchconfig.SwitchConfigManager;

/** Feature switches of the post (record/edit) pages, read from the switch config. */
public final class FeatureSwitch {

  private FeatureSwitch() {
  }

  /** Whether the editor previews at 1080p instead of 720p. */
  public static boolean isPreview1080Enabled() {
    return SwitchConfigManager.getInstance().getBoolean("enableEditorPreview1080", false);
  }

  /** Whether the album shows the smart album's entrance whatever its entrance number says. */
  public static boolean isSmartAlbumEnabled() {
    return SwitchConfigManager.getInstance().getBoolean("enableSmartAlbum", false);
  }
}
