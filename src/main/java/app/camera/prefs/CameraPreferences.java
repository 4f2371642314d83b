/*
 * Reads and writes camera settings in the DefaultPreferenceHelper preferences obtained from
 * ConfigStore: three Kuaishan tab values (animation count, tag count, guide text) and a
 * DirtyLensInfo object stored as JSON. Each setter opens an editor, puts one key and calls apply,
 * so the write is queued rather than finished on return. Missing counts read as 0 and the missing
 * guide reads as an empty string.
 */
package app.camera.prefs;

import android.content.SharedPreferences;

import com.velbeno.gifshow.camera.record.lensdirty.DirtyLensInfo;

import app.resources.strings.common.store.ConfigStore;

import java.lang.reflect.Type;

/**
 * 拍摄 — SharedPreferences 封装
 *
 * <p>SharedPreferences 实例 &quot;DefaultPreferenceHelper&quot;（与编辑器模块共享）。</p>
 */
public final class CameraPreferences {

    /**
     * Obtained once when the class initializes and shared by every method; EditorPreferences and
     * MusicUploadPreferences ask ConfigStore for the same name, so keys here must not clash with
     * theirs.
     */
    public static final SharedPreferences preferences =
            ConfigStore.getPreferences("DefaultPreferenceHelper");

    public static void setDirtyLensInfo(DirtyLensInfo dirtyLensInfo) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("dirtyLensInfo", ConfigStore.toJson(dirtyLensInfo));
        editor.apply();
    }

    public static int getKuaishanTabAnimCount() {
        return preferences.getInt("kuaishan_tab_anim_count", 0);
    }

    public static int getKuaishanTabTagCount() {
        return preferences.getInt("kuaishan_tab_tag_count", 0);
    }

    public static String getKuaishanTabGuide() {
        return preferences.getString("kuaishan_tab_guide", "");
    }

    public static void setKuaishanTabAnimCount(int count) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("kuaishan_tab_anim_count", count);
        editor.apply();
    }

    public static void setKuaishanTabTagCount(int count) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("kuaishan_tab_tag_count", count);
        editor.apply();
    }

    public static void setKuaishanTabGuide(String guide) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("kuaishan_tab_guide", guide);
        editor.apply();
    }

    /**
     * The caller supplies the Type used for decoding, and the result is cast to DirtyLensInfo, so
     * a Type that decodes to another class throws ClassCastException.
     */
    public static DirtyLensInfo getDirtyLensInfo(Type type) {
        String json = preferences.getString("dirtyLensInfo", "null");
        if (json == null || json == "") {
            return null;
        }
        return (DirtyLensInfo) ConfigStore.fromJson(json, type);
    }
}
