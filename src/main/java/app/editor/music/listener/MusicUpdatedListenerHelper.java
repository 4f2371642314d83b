/*
 * Static no-op hooks for the MusicUpdatedListener lifecycle, from update start through ready,
 * seek, start, stop, failure and clearing, plus clip, duration, switch and recording changes.
 * Every body is empty, so none of the listener, music, clip or record arguments is read, and the
 * calls may come in any order.
 */
package app.editor.music.listener;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.models.MusicClipInfo;
import com.velbeno.gifshow.v3.editor.music.listener.MusicUpdatedListener;
import com.velbeno.gifshow.v3.editor.music.manager.AudioDataManager;

public final class MusicUpdatedListenerHelper {
    public static void onMusicEnabledChanged(MusicUpdatedListener musicUpdatedListener, boolean enabled) {
    }

    public static void onMusicUpdateStart(MusicUpdatedListener musicUpdatedListener) {
    }

    public static void onMusicCleared(MusicUpdatedListener musicUpdatedListener) {
    }

    public static void onMusicFailed(MusicUpdatedListener musicUpdatedListener) {
    }

    public static void onMusicReady(MusicUpdatedListener musicUpdatedListener) {
    }

    public static void onMusicSeeked(MusicUpdatedListener musicUpdatedListener) {
    }

    public static void onMusicStarted(MusicUpdatedListener musicUpdatedListener) {
    }

    public static void onMusicStopped(MusicUpdatedListener musicUpdatedListener) {
    }

    /**
     * Neither the clip info nor the fromUser flag or type code is used, and a null clip info
     * causes no error because nothing dereferences it.
     */
    public static void onClipInfoChanged(MusicUpdatedListener musicUpdatedListener, MusicClipInfo musicClipInfo, boolean fromUser, int type) {
    }

    public static void onClipRangeChanged(MusicUpdatedListener musicUpdatedListener, int position, boolean fromUser) {
    }

    public static void onDurationChanged(MusicUpdatedListener musicUpdatedListener, long duration) {
    }

    public static void onMusicSwitched(MusicUpdatedListener musicUpdatedListener, Music music, int type) {
    }

    /**
     * A null record info is likewise harmless, since the body never touches it.
     */
    public static void onAudioRecorded(MusicUpdatedListener musicUpdatedListener, AudioDataManager.AudioRecordInfo audioRecordInfo) {
    }
}
