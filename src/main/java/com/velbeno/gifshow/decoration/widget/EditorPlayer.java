/*
 * Minimal playback contract covering video check, play, pause, looping, seeking to start, pushing
 * changes and release.
 */
package com.velbeno.gifshow.decoration.widget;

public interface EditorPlayer {
    boolean isVideo();

    void pause();

    void play();

    void release();

    void seekToStart();

    void sendChangeToPlayer();

    void setLoop(boolean isLoop);
}
