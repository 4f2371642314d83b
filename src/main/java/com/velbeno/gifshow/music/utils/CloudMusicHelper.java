/*
 * Contract for a music player bound to a fragment. It plays a Music or a HistoryMusic
 * asynchronously, reports status changes to listeners and pushes PLAY, PAUSE, STOP, RESET and
 * RELEASE events through a PublishSubject. Position and state are looked up by index.
 */
package com.velbeno.gifshow.music.utils;

import android.view.Surface;

import androidx.fragment.app.Fragment;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.model.HistoryMusic;

import io.reactivex.subjects.PublishSubject;

public interface CloudMusicHelper {

  /**
   * Player lifecycle states; each predicate below is a plain identity check against one constant.
   */
  public enum MusicState {
    NONE,
    IDLE,
    STOP,
    PREPARING,
    PLAYING,
    PAUSE,
    COMPLETED,
    ERROR;

    public boolean isCompleted() {
      return this == COMPLETED;
    }

    public boolean isError() {
      return this == ERROR;
    }

    public boolean isIdle() {
      return this == IDLE;
    }

    public boolean isNone() {
      return this == NONE;
    }

    public boolean isPause() {
      return this == PAUSE;
    }

    public boolean isPlaying() {
      return this == PLAYING;
    }

    public boolean isPreparing() {
      return this == PREPARING;
    }

    public boolean isStop() {
      return this == STOP;
    }
  }

  public enum PlayerEvent {
    PLAY,
    PAUSE,
    STOP,
    RESET,
    RELEASE
  }

  public interface MusicStatusListener {
    void onMusicStatusChanged(int status);
  }

  void addMusicStatusListener(MusicStatusListener listener);

  void bindFragment(Fragment fragment);

  long getCurrentPosition(int index);

  long getDuration();

  MusicState getMusicState(int index);

  /**
   * A PublishSubject replays nothing, so subscribers see only the events sent after they
   * subscribe.
   */
  PublishSubject<PlayerEvent> getPlayerObservable();

  Music getPlayingMusic();

  boolean isPlaying();

  void pause();

  boolean playMusicAsync(Music music, boolean autoPlay);

  boolean playMusicAsync(HistoryMusic historyMusic, boolean autoPlay);

  void release();

  void removeMusicStatusListener(MusicStatusListener listener);

  void reset();

  void setSurface(Surface surface);

  void start();

  void stop();
}
