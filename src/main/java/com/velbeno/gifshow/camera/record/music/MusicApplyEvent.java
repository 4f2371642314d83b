/*
 * Carries the music the user applied from the popup to EventBus subscribers.
 */
package com.velbeno.gifshow.camera.record.music;

import com.kuaishou.android.model.music.Music;

import androidx.annotation.NonNull;

public class MusicApplyEvent {
    public Music mMusic;

    public MusicApplyEvent(@NonNull Music music) {
        mMusic = music;
    }
}
