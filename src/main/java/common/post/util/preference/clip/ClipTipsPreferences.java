package common.post.util.preference.clip;

import android.content.SharedPreferences;

import app.resources.strings.common.store.ConfigStore;

/**
 * Which tips of the clip editor the user has already seen (the panel tip and the delete, split,
 * speed and move-timeline tips), kept across runs so each is shown once.
 */
public final class ClipTipsPreferences {

  private static final SharedPreferences prefs = ConfigStore.getPreferences("ClipTipsPreferences");

  private ClipTipsPreferences() {
  }

  public static boolean isClipPanelTipsShown() {
    return prefs.getBoolean("clip_panel_tips_shown", false);
  }

  public static boolean isDeleteTipsShown() {
    return prefs.getBoolean("clip_delete_tips_shown", false);
  }

  public static void setDeleteTipsShown(boolean shown) {
    prefs.edit().putBoolean("clip_delete_tips_shown", shown).apply();
  }

  public static boolean isSplitTipsShown() {
    return prefs.getBoolean("clip_split_tips_shown", false);
  }

  public static void setSplitTipsShown(boolean shown) {
    prefs.edit().putBoolean("clip_split_tips_shown", shown).apply();
  }

  public static boolean isSpeedTipsShown() {
    return prefs.getBoolean("clip_speed_tips_shown", false);
  }

  public static void setSpeedTipsShown(boolean shown) {
    prefs.edit().putBoolean("clip_speed_tips_shown", shown).apply();
  }

  public static boolean isMoveTimelineTipsShown() {
    return prefs.getBoolean("clip_move_timeline_tips_shown", false);
  }

  public static void setMoveTimelineTipsShown(boolean shown) {
    prefs.edit().putBoolean("clip_move_timeline_tips_shown", shown).apply();
  }
}
