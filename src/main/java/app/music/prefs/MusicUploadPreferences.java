package app.music.prefs;

import android.content.SharedPreferences;

import com.velbeno.gifshow.music.model.config.processor.MusicStartupConfig;

import app.resources.strings.common.store.ConfigStore;

/**
 * 音乐上传 — SharedPreferences 封装
 *
 * <p>SharedPreferences 实例 &quot;DefaultPreferenceHelper&quot;（与编辑器模块共享）：
 * <ul>
 *   <li>带 ConfigStore.keyPrefix("user") 前缀 — 用户级配置</li>
 *   <li>无前缀 — 全局配置</li>
 * </ul></p>
 */
public final class MusicUploadPreferences {

    public static final SharedPreferences preferences =
            ConfigStore.getPreferences("DefaultPreferenceHelper");

    public static boolean isAgreeUploadMusicCopyRight() {
        // The prefixed key is rebuilt on every call and must be built the same way as in
        // setAgreeUploadMusicCopyRight, or the two will touch different entries.
        return preferences.getBoolean(ConfigStore.keyPrefix("user") + "agree_upload_music_copy_right", false);
    }

    public static int getMusicUploadBytesLimit() {
        // Returns -1 until setMusicUploadBytesLimit has stored a value.
        return preferences.getInt("music_upload_bytes_limit", -1);
    }

    public static boolean isShowLocalMusicUploadVerifyUserGuide() {
        return preferences.getBoolean("ShowLocalMusicUploadVerifyUserGuide", false);
    }

    public static void setAgreeUploadMusicCopyRight(boolean agree) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(ConfigStore.keyPrefix("user") + "agree_upload_music_copy_right", agree);
        editor.apply();
    }

    public static void setShowLocalMusicUploadVerifyUserGuide(boolean show) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("ShowLocalMusicUploadVerifyUserGuide", show);
        editor.apply();
    }

    public static void setMusicUploadBytesLimit(MusicStartupConfig config) {
        SharedPreferences.Editor editor = preferences.edit();
        // Only the config's mMusicUploadBytesLimit field is kept; a null config throws
        // NullPointerException before any value is put.
        editor.putInt("music_upload_bytes_limit", config.mMusicUploadBytesLimit);
        editor.apply();
    }
}
