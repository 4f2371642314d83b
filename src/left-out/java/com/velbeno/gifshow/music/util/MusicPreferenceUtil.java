package com.velbeno.gifshow.music.util;

import android.text.TextUtils;

import com.kwai.framework.model.user.QCurrentUser;

import app.music.prefs.MusicUploadPreferences;
import app.ui.strings2.SharedPreferencesHolder;

public final class MusicPreferenceUtil {

    public static final String KEY_MUSIC_LAST_TAB_ID = "music_last_tab_id";

    /**
     * Returns false for a logged-out user or an empty user id, whatever value is stored.
     */
    public static boolean getAgreeUploadMusicCopyRight() {
        String userId = QCurrentUser.ME.getId();
        if (QCurrentUser.ME.isLogined() && !TextUtils.isEmpty(userId)) {
            return MusicUploadPreferences.isAgreeUploadMusicCopyRight();
        }
        return false;
    }

    /**
     * The write is silently dropped when no user is logged in.
     */
    public static void setAgreeUploadMusicCopyRight(boolean agreeUploadMusicCopyRight) {
        String userId = QCurrentUser.ME.getId();
        if (QCurrentUser.ME.isLogined() && !TextUtils.isEmpty(userId)) {
            MusicUploadPreferences.setAgreeUploadMusicCopyRight(agreeUploadMusicCopyRight);
        }
    }

    /**
     * The key gets the music type as a suffix, so type 3 reads music_last_tab_id_3, and an unset
     * key yields an empty string.
     */
    public static String getMusicLastTabId(int musicType) {
        return SharedPreferencesHolder.getPreferences().getString(KEY_MUSIC_LAST_TAB_ID + "_" + musicType, "");
    }

    public static void setMusicLastTabId(int musicType, String id) {
        SharedPreferencesHolder.getPreferences().edit().putString(KEY_MUSIC_LAST_TAB_ID + "_" + musicType, id).apply();
    }

    class MusicPreferenceObject {
        public boolean mAgreeUploadMusicCopyRight;
        public boolean mShowLocalMusicUploadVerifyUserGuide;
    }
}
