/*
 * Sets or clears a Music's favorite flag, optionally notifies observers, and then syncs the
 * change. It also tests whether a track is of the original or cover type.
 */
package app.music.model;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.android.model.music.MusicType;

import androidx.annotation.NonNull;

/**
 * 音乐收藏状态处理
 */
public final class MusicFavoriteUtils {

    public static void setFavorited(@NonNull Music music, boolean notify) {
        applyFavorited(music, true, notify);
    }

    public static void unsetFavorited(@NonNull Music music, boolean notify) {
        applyFavorited(music, false, notify);
    }

    public static void applyFavorited(@NonNull Music music, boolean favorited, boolean notify) {
        // The flag is stored as an int, with 1 meaning favorited and 0 meaning not.
        music.mIsFavorited = favorited ? 1 : 0;
        if (notify) {
            // This notification is skipped when notify is false, but fireSync below still runs in
            // both cases.
            music.notifyChanged(music);
        }
        music.fireSync();
    }

    public static boolean isOriginalOrCover(@NonNull Music music) {
        // The comparison uses reference equality against the constants, and a null mType gives
        // false.
        return music.mType == MusicType.ORIGINAL || music.mType == MusicType.COVER;
    }
}
