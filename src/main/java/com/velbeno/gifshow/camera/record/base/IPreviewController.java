package com.velbeno.gifshow.camera.record.base;

import com.kwai.video.player.KsMediaPlayer;
import com.velbeno.gifshow.model.Lyrics;

/**
 * A camera controller that can play back what the recording is made to (its music), for the
 * breakpoint panel's preview: the players, the lyrics, and the start and end of a preview.
 */
public interface IPreviewController {

    boolean isRecordAudio();

    boolean isPreviewAvailable();

    /** The player the recording follows; null when there is none. */
    KsMediaPlayer getRecordPlayer();

    KsMediaPlayer getPreviewPlayer();

    /** True when the preview has sound only, no picture. */
    boolean isPreviewAudioOnly();

    Lyrics getPreviewLyrics();

    void onPreviewStart();

    void onPreviewEnd();
}
