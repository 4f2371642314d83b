/*
 * Static accessors over one shared-preferences store named DefaultPreferenceHelper. They cover a
 * test-plugin flag, the last recorded app version name and system fingerprint, and current and
 * pending PluginWrap objects kept as JSON. Setters use apply, so later reads in this process see
 * the value at once while the disk write happens in the background.
 */
package plugin.settings;

import android.content.SharedPreferences;

import app.resources.strings.common.store.ConfigStore;
import app.framework.core.plugin.model.PluginWrap;

import java.lang.reflect.Type;

public final class PluginPreferences {

  public static final SharedPreferences preferences = ConfigStore.getPreferences("DefaultPreferenceHelper");

  public static boolean isTestPluginEnabledInRelease() {
    // Returns false when the key was never written.
    return preferences.getBoolean("enableTestPluginInRelease", false);
  }

  public static String getLastAppVersionName() {
    // An unset key reads as an empty string, not null.
    return preferences.getString("LastAppVersionName", "");
  }

  public static String getLastSystemFingerprint() {
    return preferences.getString("LastSystemFingerprint", "");
  }

  public static void setLastAppVersionName(String val) {
    SharedPreferences.Editor editor = preferences.edit();

    editor.putString("LastAppVersionName", val);

    editor.apply();
  }

  public static void setLastSystemFingerprint(String val) {
    SharedPreferences.Editor editor = preferences.edit();

    editor.putString("LastSystemFingerprint", val);

    editor.apply();
  }

  /**
   * Returns null when no wrap has been stored. Otherwise the JSON is parsed with the Type the
   * caller passes and cast to PluginWrap.
   */
  public static PluginWrap getCurrentPluginWrap(Type processInfosType) {
    String json = preferences.getString("current_plugin_wrap", "");
    if (json == null || json == "") {
      return null;
    }
    return (PluginWrap) ConfigStore.fromJson(json, processInfosType);
  }

  public static PluginWrap getPendingPluginWrap(Type processInfosType) {
    String json = preferences.getString("pending_plugin_wrap", "");
    if (json == null || json == "") {
      return null;
    }
    return (PluginWrap) ConfigStore.fromJson(json, processInfosType);
  }

  public static void setCurrentPluginWrap(PluginWrap wrap) {
    SharedPreferences.Editor editor = preferences.edit();

    // Written with ConfigStore.toJson so the matching getter can parse it back with
    // ConfigStore.fromJson.
    editor.putString("current_plugin_wrap", ConfigStore.toJson(wrap));

    editor.apply();
  }

  public static void setPendingPluginWrap(PluginWrap wrap) {
    SharedPreferences.Editor editor = preferences.edit();

    editor.putString("pending_plugin_wrap", ConfigStore.toJson(wrap));

    editor.apply();
  }

}
