package com.velbeno.gifshow.camera.record.music;

import com.kuaishou.android.model.music.Music;

import d.b.a_2;

/**
 * Carries the music chosen in the popup to apply to recording.
 */
public class MusicApplyEvent {
    public Music mMusic;

    public MusicApplyEvent(@a_2 Music music) {
        mMusic = music;
    }
}
