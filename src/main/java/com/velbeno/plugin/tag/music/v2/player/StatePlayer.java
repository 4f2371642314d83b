package com.velbeno.plugin.tag.music.v2.player;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.kwai.video.player.IKwaiMediaPlayer;
import com.kwai.video.player.IMediaPlayer;
import com.velbeno.gifshow.music.data.PlayStatusKt;

import java.io.IOException;

/**
 * A player that tells its listener each state it passes (PlayStatusKt codes): open (2),
 * preparing (11), prepared (12), playing (21), paused (23), completed (31), idle (0) after stop or
 * release, error (-1). The media player under it is made by the subclass for each opened address;
 * a start, seek or volume asked for before it is prepared applies once it is.
 */
public abstract class StatePlayer implements IStatePlayer {

  private static final String TAG = "StatePlayer";

  public final Context mContext;
  public IMediaPlayer mMediaPlayer;
  public Uri mUri;

  private int mCurrentState = PlayStatusKt.STATE_IDLE;
  private OnStateChangeListener mStateChangeListener;
  private IMediaPlayer.OnInfoListener mOnInfoListener;
  private boolean mStartWhenPrepared;
  private long mSeekWhenPrepared;
  private float mLeftVolume = 1f;
  private float mRightVolume = 1f;
  private int mBufferPercent;

  public StatePlayer(Context context) {
    mContext = context;
  }

  public abstract IMediaPlayer createSuitableMediaPlayer();

  public int getCurrentState() {
    return mCurrentState;
  }

  public void setCurrentState(int state) {
    if (mCurrentState == state) {
      return;
    }
    mCurrentState = state;
    if (mStateChangeListener != null) {
      mStateChangeListener.onStateChanged(state);
    }
  }

  @Override
  public void setStateChangeListener(OnStateChangeListener listener) {
    mStateChangeListener = listener;
  }

  /** The info listener of each media player opened from now on (and of the open one). */
  public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
    mOnInfoListener = listener;
    if (mMediaPlayer instanceof IKwaiMediaPlayer) {
      ((IKwaiMediaPlayer) mMediaPlayer).setOnInfoListener(listener);
    }
  }

  @Override
  public int getPlayerState() {
    return mCurrentState;
  }

  @Override
  public void open(Uri uri) {
    open(uri, true);
  }

  /** With isFromStart false a seek asked for before (a retry's position) is kept. */
  @Override
  public void open(Uri uri, boolean isFromStart) {
    long seek = isFromStart ? 0L : mSeekWhenPrepared;
    boolean startWhenPrepared = mStartWhenPrepared;
    releasePlayer();
    mUri = uri;
    mSeekWhenPrepared = seek;
    mStartWhenPrepared = startWhenPrepared;
    setCurrentState(PlayStatusKt.STATE_OPEN);
    mMediaPlayer = createSuitableMediaPlayer();
    if (!(mMediaPlayer instanceof IKwaiMediaPlayer)) {
      onError(mMediaPlayer, 1, 0, new IllegalStateException("no player for " + uri));
      return;
    }
    IKwaiMediaPlayer player = (IKwaiMediaPlayer) mMediaPlayer;
    player.setOnPreparedListener(mp -> doOnPrepared());
    player.setOnCompletionListener(mp -> setCurrentState(PlayStatusKt.STATE_PLAYBACK_COMPLETED));
    player.setOnErrorListener((mp, what, extra) -> onError(mp, what, extra, null));
    player.setOnBufferingUpdateListener((mp, percent) -> mBufferPercent = percent);
    if (mOnInfoListener != null) {
      player.setOnInfoListener(mOnInfoListener);
    }
    try {
      player.setDataSource(uri.toString());
      setCurrentState(PlayStatusKt.STATE_PREPARING);
      player.prepareAsync();
    } catch (IOException | RuntimeException e) {
      onError(mMediaPlayer, 1, 0, e);
    }
  }

  /** Opens the address again from where it was (after an error). */
  @Override
  public void retry(Uri uri) {
    mSeekWhenPrepared = getCurrentPosition() > 0 ? getCurrentPosition() : mSeekWhenPrepared;
    open(uri, false);
  }

  public void doOnPrepared() {
    setCurrentState(PlayStatusKt.STATE_PREPARED);
    IKwaiMediaPlayer player = (IKwaiMediaPlayer) mMediaPlayer;
    player.setVolume(mLeftVolume, mRightVolume);
    if (mSeekWhenPrepared > 0) {
      player.seekTo(mSeekWhenPrepared);
    }
    if (mStartWhenPrepared) {
      start();
    }
  }

  public boolean isInPlaybackState() {
    return mMediaPlayer != null
        && mCurrentState != PlayStatusKt.STATE_ERROR
        && mCurrentState != PlayStatusKt.STATE_IDLE
        && mCurrentState != PlayStatusKt.STATE_OPEN
        && mCurrentState != PlayStatusKt.STATE_DATA_SET
        && mCurrentState != PlayStatusKt.STATE_PREPARING;
  }

  @Override
  public void start() {
    mStartWhenPrepared = true;
    if (isInPlaybackState()) {
      mMediaPlayer.start();
      setCurrentState(PlayStatusKt.STATE_PLAYING);
    }
  }

  @Override
  public void pause() {
    mStartWhenPrepared = false;
    if (isInPlaybackState() && mMediaPlayer.isPlaying()) {
      mMediaPlayer.pause();
      setCurrentState(PlayStatusKt.STATE_PAUSED);
    }
  }

  /** Playing goes on when start() follows (the player was paused, not stopped). */
  @Override
  public void resume() {
    if (mCurrentState == PlayStatusKt.STATE_PAUSED) {
      mStartWhenPrepared = true;
    }
  }

  @Override
  public void stop() {
    mStartWhenPrepared = false;
    if (mMediaPlayer != null && isInPlaybackState()) {
      mMediaPlayer.stop();
    }
    releasePlayer();
    setCurrentState(PlayStatusKt.STATE_IDLE);
  }

  @Override
  public void release() {
    release(true);
  }

  /** With clearMusic the address is forgotten too; without, retry can open it again. */
  public void release(boolean clearMusic) {
    releasePlayer();
    clearPreparingState();
    if (clearMusic) {
      mUri = null;
    }
    setCurrentState(PlayStatusKt.STATE_IDLE);
  }

  private void releasePlayer() {
    if (mMediaPlayer instanceof IKwaiMediaPlayer) {
      ((IKwaiMediaPlayer) mMediaPlayer).release();
    }
    mMediaPlayer = null;
    mBufferPercent = 0;
  }

  /** Forgets a start or seek asked for before the player was prepared. */
  public void clearPreparingState() {
    mStartWhenPrepared = false;
    mSeekWhenPrepared = 0L;
  }

  @Override
  public boolean isPlaying() {
    return isInPlaybackState() && mMediaPlayer.isPlaying();
  }

  @Override
  public long getCurrentPosition() {
    return isInPlaybackState() ? ((IKwaiMediaPlayer) mMediaPlayer).getCurrentPosition() : 0L;
  }

  @Override
  public long getDuration() {
    return isInPlaybackState() ? ((IKwaiMediaPlayer) mMediaPlayer).getDuration() : 0L;
  }

  @Override
  public void setVolume(float leftVolume, float rightVolume) {
    mLeftVolume = leftVolume;
    mRightVolume = rightVolume;
    if (isInPlaybackState()) {
      ((IKwaiMediaPlayer) mMediaPlayer).setVolume(leftVolume, rightVolume);
    }
  }

  @Override
  public void seekTo(long millisecond) {
    if (isInPlaybackState()) {
      ((IKwaiMediaPlayer) mMediaPlayer).seekTo(millisecond);
    } else {
      mSeekWhenPrepared = millisecond;
    }
  }

  @Override
  public float getBufferPercentage() {
    return mBufferPercent / 100f;
  }

  /** The error state; the player stays until released (a retry reopens it). */
  public boolean onError(IMediaPlayer mp, int what, int extra, Throwable error) {
    Log.w(TAG, "play error " + what + "/" + extra + " " + mUri, error);
    long position = getCurrentPosition();
    if (position > 0) {
      mSeekWhenPrepared = position;
    }
    setCurrentState(PlayStatusKt.STATE_ERROR);
    return true;
  }
}
