/*
 * Immutable event that records whether playback is now running and exposes it through isPlaying.
 */
package com.velbeno.gifshow.music.data;

public final class PlayingChanged {
    public final boolean isPlaying;

    public PlayingChanged(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public final boolean isPlaying() {
        return this.isPlaying;
    }
}
