/*
 * Keeps the language choice and a user-initiated-change flag in the "DefaultPreferenceHelper"
 * preferences; setters use apply, which updates the in-memory values at once and writes to disk in
 * the background.
 */
package app.prefs.language;

import android.content.SharedPreferences;

import app.resources.strings.common.store.ConfigStore;

public final class LanguagePrefs {

  public static final SharedPreferences prefs =
      ConfigStore.getPreferences("DefaultPreferenceHelper");

  public static void setUserInitiatedLangChange(boolean flag) {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putBoolean("user_initiative_change_lang", flag);
    editor.apply();
  }

  public static void setLanguage(int lang) {
    final SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("language_setting", lang);
    editor.apply();
  }

  public static int getLanguage() {
    // Returns 0 when no language has ever been stored.
    return prefs.getInt("language_setting", 0);
  }
}
