/*
 * Static no-op hooks for MusicOperationListener events. Each method takes the listener plus any
 * event data and has an empty body, so calls have no effect and nothing is read or stored.
 */
package app.editor.music.listener;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.v3.editor.music.listener.MusicOperationListener;

public final class MusicOperationListenerHelper {
    public static void onMusicReset(MusicOperationListener musicOperationListener) {
    }

    public static void onMusicLoadingChanged(MusicOperationListener musicOperationListener, boolean loading) {
    }

    /**
     * Progress is neither bounded nor kept, so any int value is accepted silently.
     */
    public static void onMusicProgress(MusicOperationListener musicOperationListener, int progress) {
    }

    public static void onMusicChanged(MusicOperationListener musicOperationListener, Music music) {
    }

    public static void onMusicPlayingChanged(MusicOperationListener musicOperationListener, boolean playing) {
    }

    public static void clickCollectionMusicTab(MusicOperationListener musicOperationListener) {
    }

    public static void setMusicVolumeEnable(MusicOperationListener musicOperationListener, boolean enable) {
    }

    /**
     * The tab index is not range-checked or used, so any int is accepted.
     */
    public static void onMusicTabChanged(MusicOperationListener musicOperationListener, int tab) {
    }

    public static void updateRecordVolume(MusicOperationListener musicOperationListener, boolean enable) {
    }
}
