/*
 * Wraps three editor settings in the DefaultPreferenceHelper preferences: a music guidance flag
 * that defaults to false, a music voice change flag that defaults to true, and the last photos
 * page key, which defaults to an empty string. Each setter writes one key and queues it with
 * apply.
 */
package app.editor.config;

import android.content.SharedPreferences;

import app.resources.strings.common.store.ConfigStore;

/**
 * 编辑器 — SharedPreferences 封装
 *
 * <p>SharedPreferences 实例 &quot;DefaultPreferenceHelper&quot;。</p>
 */
public final class EditorPreferences {

    public static final SharedPreferences preferences =
            ConfigStore.getPreferences("DefaultPreferenceHelper");

    public static boolean isEditMusicGuidance() {
        return preferences.getBoolean("edit_music_guidance", false);
    }

    public static boolean isEditMusicVoiceChange() {
        // Unlike the guidance flag, this one reads true until a value has been stored.
        return preferences.getBoolean("edit_music_voice_change", true);
    }

    public static String getLastPhotosPageKey() {
        return preferences.getString("lastPhotosPageKey", "");
    }

    public static void setEditMusicGuidance(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("edit_music_guidance", value);
        editor.apply();
    }

    public static void setEditMusicVoiceChange(boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("edit_music_voice_change", value);
        editor.apply();
    }

    public static void setLastPhotosPageKey(String key) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("lastPhotosPageKey", key);
        editor.apply();
    }
}
