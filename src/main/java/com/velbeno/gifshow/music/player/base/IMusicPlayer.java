/*
 * Declares the playback contract AudioPlayer implements: opening a uri, transport controls,
 * seeking, volume, position and buffering queries, plus a listener for state changes.
 */
package com.velbeno.gifshow.music.player.base;

import android.net.Uri;

import com.velbeno.gifshow.music.data.PlayStatus;

public interface IMusicPlayer {

    void retry(Uri uri);

    void open(Uri uri);

    void open(Uri uri, boolean isEncrypted);

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long ms);

    void setVolume(float left, float right);

    void resume();

    long getDuration();

    long getCurrentPosition();

    /**
     * In AudioPlayer this is a fraction, the buffering percent divided by 100.
     */
    float getBufferPercentage();

    boolean isPlaying();

    void setStateChangeListener(OnStateChangeListener listener);

    int getPlayerState();

    interface OnProgressUpdateListener {
        void onProgressUpdate(long position, long totalDuration, float percentage);
    }

    interface OnStateChangeListener {
        /**
         * Receives the player's integer state each time it changes, marked as a PlayStatus value.
         */
        void onStateChanged(@PlayStatus int state);
    }

}
