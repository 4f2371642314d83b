/*
 * Plays a pictures draft's music and recorded voice, each on its own MediaPlayer held in a Track.
 * A Track keeps the clip bounds, volume and mute state. When the clip ends before the file does, a
 * main-thread Runnable is timed to the clip end; it then loops back to the clip start or pauses.
 * start, pause and seekToStart act on both tracks, and each start or seek re-times the clip-end
 * check from the player's current position.
 */
package com.velbeno.gifshow.widget;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.velbeno.utility.Log;

import java.io.File;
import java.io.IOException;

/**
 * Plays the sound of a pictures draft: its music and its recorded voice, each on its own player,
 * from a clip start for a clip length, looped when the clip allows it.
 */
public class DraftAudioPlayer {
  private static final String TAG = "DraftAudioPlayer";

  private static class Track {
    MediaPlayer mPlayer;
    int mClipStart;
    float mVolume = 1f;
    boolean mMuted;
    /**
     * Long.MAX_VALUE means no end inside the file, so no clip-end check is posted.
     */
    long mClipEnd = Long.MAX_VALUE;
    boolean mLoop;
    /**
     * Uses the main looper, so the clip-end checks run on the main thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    final Runnable mClipEndCheck = this::onClipEnd;

    void scheduleClipEnd(long from) {
      mHandler.removeCallbacks(mClipEndCheck);
      if (mPlayer != null && mClipEnd < mPlayer.getDuration()) {
        // Example: clip 1000 to 4000 ms, started at 1000, posts the check 3000 ms later. A
        // position already past the end gives a delay of 0.
        mHandler.postDelayed(mClipEndCheck, Math.max(0, mClipEnd - from));
      }
    }

    void onClipEnd() {
      if (mPlayer == null || !mPlayer.isPlaying()) {
        return;
      }
      long position = mPlayer.getCurrentPosition();
      // Handler timing can fire early, for example at 3990 ms for an end of 4000 ms, so the check
      // is re-posted for the time remaining.
      if (position < mClipEnd) {
        scheduleClipEnd(position);
      } else if (mLoop) {
        mPlayer.seekTo(mClipStart);
        scheduleClipEnd(mClipStart);
      } else {
        mPlayer.pause();
      }
    }

    void applyVolume() {
      if (mPlayer != null) {
        float volume = mMuted ? 0f : mVolume;
        mPlayer.setVolume(volume, volume);
      }
    }

    void release() {
      mHandler.removeCallbacks(mClipEndCheck);
      if (mPlayer != null) {
        mPlayer.release();
        mPlayer = null;
      }
    }
  }

  private final Track mMusic = new Track();
  private final Track mRecord = new Track();

  /**
   * Loads the file as the music (or the voice when isRecord), replacing the one loaded before.
   * clipDuration (ms) bounds what plays; Integer.MAX_VALUE plays to the end.
   */
  public void createAudioPlayerWithFileByType(File file, float volume, boolean loop, int clipStart,
      int clipDuration, boolean isRecord) {
    Track track = isRecord ? mRecord : mMusic;
    // Frees the old player first. If preparing the new file fails, the track is left without a
    // player, and start and pause skip it.
    track.release();
    MediaPlayer player = new MediaPlayer();
    try {
      player.setDataSource(file.getAbsolutePath());
      player.prepare();
    } catch (IOException | RuntimeException e) {
      Log.e(TAG, "createAudioPlayerWithFileByType " + file, e);
      player.release();
      return;
    }
    track.mPlayer = player;
    track.mClipStart = Math.max(0, clipStart);
    track.mVolume = volume;
    // A newly loaded file always starts unmuted, even if the track was muted before.
    track.mMuted = false;
    // Adding as long avoids overflow when clipDuration is Integer.MAX_VALUE; 1000 + MAX_VALUE
    // still lies past any duration.
    long clipEnd = (long) track.mClipStart + clipDuration;
    track.mClipEnd = clipEnd;
    track.mLoop = loop;
    // The player's own looping is used only when the clip covers the whole file. Otherwise the
    // completion listener and the clip-end check loop back to the clip start.
    player.setLooping(loop && track.mClipStart == 0 && clipEnd >= player.getDuration());
    player.setOnCompletionListener(mp -> {
      if (loop) {
        mp.seekTo(track.mClipStart);
        mp.start();
      }
    });
    // Leaves the player positioned at the clip start, ready for start().
    player.seekTo(track.mClipStart);
    track.applyVolume();
  }

  public void start() {
    if (mMusic.mPlayer != null) {
      mMusic.mPlayer.start();
      mMusic.scheduleClipEnd(mMusic.mPlayer.getCurrentPosition());
    }
    if (mRecord.mPlayer != null) {
      mRecord.mPlayer.start();
      mRecord.scheduleClipEnd(mRecord.mPlayer.getCurrentPosition());
    }
  }

  public void pause() {
    mMusic.mHandler.removeCallbacks(mMusic.mClipEndCheck);
    mRecord.mHandler.removeCallbacks(mRecord.mClipEndCheck);
    if (mMusic.mPlayer != null && mMusic.mPlayer.isPlaying()) {
      mMusic.mPlayer.pause();
    }
    if (mRecord.mPlayer != null && mRecord.mPlayer.isPlaying()) {
      mRecord.mPlayer.pause();
    }
  }

  /** Back to the clip starts, so that the voice and the music line up with the pictures. */
  public void seekToStart() {
    if (mMusic.mPlayer != null) {
      mMusic.mPlayer.seekTo(mMusic.mClipStart);
      if (mMusic.mPlayer.isPlaying()) {
        mMusic.scheduleClipEnd(mMusic.mClipStart);
      }
    }
    if (mRecord.mPlayer != null) {
      mRecord.mPlayer.seekTo(mRecord.mClipStart);
      if (mRecord.mPlayer.isPlaying()) {
        mRecord.scheduleClipEnd(mRecord.mClipStart);
      }
    }
  }

  public void setVolume(float volume, boolean isRecord) {
    Track track = isRecord ? mRecord : mMusic;
    track.mVolume = volume;
    track.applyVolume();
  }

  public void setMusicMuted(boolean muted) {
    mMusic.mMuted = muted;
    mMusic.applyVolume();
  }

  public void setRecordMuted(boolean muted) {
    mRecord.mMuted = muted;
    mRecord.applyVolume();
  }

  /** Frees the music's player (musicOnly) or both. */
  public void release(boolean musicOnly) {
    mMusic.release();
    // release(true) frees only the music and leaves the voice loaded.
    if (!musicOnly) {
      mRecord.release();
    }
  }

  public void release() {
    release(false);
  }
}
