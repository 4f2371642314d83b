/*
 * Reads and writes debug and diagnosis settings in one SharedPreferences store obtained from
 * ConfigStore. Getters return defaults for absent keys: an empty token, level 0, flag false.
 * Setters use apply, which updates memory at once and writes to disk in the background.
 */
package app.debug.prefs;

import android.content.SharedPreferences;

import com.kwai.framework.phonelevel.PhoneLevelConfig;
import com.kwai.framework.phonelevel.PhoneLevelConfigNode;

import app.debug.diagnosis.DiagnosisConfig;
import app.resources.strings.common.store.ConfigStore;

import java.lang.reflect.Type;

public final class DebugPrefs {
  public static final SharedPreferences prefs = ConfigStore.getPreferences("DefaultPreferenceHelper");

  public static String getAbTestServiceToken() {
    // The token key carries ConfigStore's user prefix, so the setter must build the key the same
    // way.
    return prefs.getString(ConfigStore.keyPrefix("user") + "ABTestServiceToken", "");
  }

  public static int getDiagnosisLogLevel() {
    return prefs.getInt("diagnosis_log_level", 0);
  }

  public static boolean isEventDebugLogEnabled() {
    return prefs.getBoolean("enable_debug_log_of_event", false);
  }

  public static void clearDiagnosisLogLevel() {
    prefs.edit().remove("diagnosis_log_level").apply();
  }

  public static PhoneLevelConfig getPhoneLevelConfig(Type type){
    // Holds the JSON written by setPhoneLevelConfig, parsed back with the caller's type.
    String info = prefs.getString("phone_level", "null");
    if(info != null && info != "")
      return (PhoneLevelConfig) ConfigStore.fromJson(info, type);
    else
      return null;
  }

  public static void setAbTestServiceToken(String token) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString(ConfigStore.keyPrefix("user") + "ABTestServiceToken", token);
    editor.apply();
  }

  public static void setBuglyEnabled(boolean enabled) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("EnableBugly", enabled);
    editor.apply();
  }

  public static void setDiagnosisLogLevel(int level) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("diagnosis_log_level", level);
    editor.apply();
  }

  public static void setPhoneLevelConfig(PhoneLevelConfigNode phoneLevelConfig) {
    SharedPreferences.Editor editor = prefs.edit();
    // Only the node's mPhoneLevel is serialized, and that is what getPhoneLevelConfig parses.
    editor.putString("phone_level", ConfigStore.toJson(phoneLevelConfig.mPhoneLevel));
    editor.apply();
  }

  public static void setEventDebugLogEnabled(DiagnosisConfig config) {
    SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("enable_debug_log_of_event", config.mEnableDebugLogOfEvent);
    editor.apply();
  }

}
