/*
 * Contract for a group of audio tracks: enabling, volume, per-position looping, playback state,
 * rewind, start, stop and release.
 */
package com.velbeno.gifshow.media.player;

public interface AudioPlayer {
    void setEnabled(boolean enabled);

    void setVolume(float volume);

    void setAudioLooping(int position, boolean looping);

    boolean isPlaying();

    void rewind();

    void start();

    void stop();

    void release();
}
