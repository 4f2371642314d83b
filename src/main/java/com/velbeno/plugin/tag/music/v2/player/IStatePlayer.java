/*
 * Declares the operations of a player whose state can be queried and observed. It also defines
 * listener types for progress, given as position, duration and percent, and for state changes,
 * given as PlayStatus ints.
 */
package com.velbeno.plugin.tag.music.v2.player;

import android.net.Uri;

import com.velbeno.gifshow.music.data.PlayStatus;

public interface IStatePlayer {

  interface OnProgressUpdateListener {
    void onProgressUpdate(long position, long duration, float percent);
  }

  interface OnStateChangeListener {
    void onStateChanged(@PlayStatus int newState);
  }
  void open(Uri uri);
  void open(Uri uri, boolean isFromStart);
  void retry(Uri uri);
  void pause();
  void resume();
  void start();
  void stop();
  void release();
  boolean isPlaying();
  long getCurrentPosition();
  long getDuration();
  void setVolume(float leftVolume, float rightVolume);
  void seekTo(long millisecond);
  int getPlayerState();
  void setStateChangeListener(OnStateChangeListener listener);
  float getBufferPercentage();
}
