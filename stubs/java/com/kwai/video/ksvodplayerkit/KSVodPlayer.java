// Stands in for the video player SDK's VOD player (a native decoder and renderer, not to be had
// here). It does the player's bookkeeping for real without decoding: prepareAsync reads the video's
// size and duration from the source's metadata off the main thread, then reports size and prepared
// (or an error) on the main thread; start/pause/seek/stop keep a play clock, so getCurrentPosition
// runs with wall time while playing and wraps at the duration when looping. Nothing is drawn on the
// surface and no sound is played.
package com.kwai.video.ksvodplayerkit;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import com.kwai.video.cache.CacheSessionListener;
import java.util.HashMap;

public class KSVodPlayer implements IKSVodPlayer {

  private static final int STATE_IDLE = 0;
  private static final int STATE_PREPARING = 1;
  private static final int STATE_PREPARED = 2;
  private static final int STATE_STARTED = 3;
  private static final int STATE_PAUSED = 4;
  private static final int STATE_STOPPED = 5;
  private static final int STATE_RELEASED = 6;

  /** Event told once playback first starts after a prepare: the video is showing. */
  private static final int EVENT_RENDERING_START = 3;

  private final Context mContext;
  private final String mDataSource;
  private final KSVodVideoContext mVideoContext;
  private final Handler mMainHandler = new Handler(Looper.getMainLooper());
  private final KwaiMediaPlayer mKwaiMediaPlayer = new KwaiMediaPlayer();

  private int mState = STATE_IDLE;
  private boolean mLooping;
  private int mScalingMode;
  private float mLeftVolume = 1f;
  private float mRightVolume = 1f;
  private Surface mSurface;
  private long mDurationMs;
  private long mBasePositionMs;
  private long mStartedAtMs;
  private boolean mRenderingStartTold;

  private OnPreparedListener mPreparedListener;
  private OnEventListener mEventListener;
  private OnErrorListener mErrorListener;
  private OnVideoSizeChangedListener mSizeListener;
  private CacheSessionListener mCacheSessionListener;

  KSVodPlayer(Context context, String dataSource, KSVodVideoContext videoContext) {
    mContext = context;
    mDataSource = dataSource;
    mVideoContext = videoContext;
  }

  public void setSurface(Surface surface) {
    mSurface = surface;
  }

  public void setLooping(boolean looping) {
    mLooping = looping;
  }

  public void setVideoScalingMode(int mode) {
    mScalingMode = mode;
  }

  public void setVolume(float leftVolume, float rightVolume) {
    mLeftVolume = leftVolume;
    mRightVolume = rightVolume;
  }

  public void setOnPreparedListener(OnPreparedListener listener) {
    mPreparedListener = listener;
  }

  public void setOnEventListener(OnEventListener listener) {
    mEventListener = listener;
  }

  public void setOnErrorListener(OnErrorListener listener) {
    mErrorListener = listener;
  }

  public void setVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    mSizeListener = listener;
  }

  /** No cache session is ever opened here (nothing is downloaded), so the listener is only kept. */
  public void setCacheSessionListener(CacheSessionListener listener) {
    mCacheSessionListener = listener;
  }

  public KwaiMediaPlayer getKwaiMediaPlayer() {
    return mKwaiMediaPlayer;
  }

  public void prepareAsync() {
    if (mState != STATE_IDLE && mState != STATE_STOPPED) {
      return;
    }
    mState = STATE_PREPARING;
    final String source = mDataSource;
    Thread worker = new Thread(() -> {
      int width = 0;
      int height = 0;
      long duration = 0;
      Exception failure = null;
      MediaMetadataRetriever retriever = new MediaMetadataRetriever();
      try {
        if (source == null || source.isEmpty()) {
          throw new IllegalArgumentException("no data source");
        }
        if (source.startsWith("http://") || source.startsWith("https://")) {
          retriever.setDataSource(source, new HashMap<String, String>());
        } else {
          retriever.setDataSource(source);
        }
        width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        duration = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        int rotation =
            parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
        if (rotation == 90 || rotation == 270) {
          int swap = width;
          width = height;
          height = swap;
        }
      } catch (Exception e) {
        failure = e;
      } finally {
        try {
          retriever.release();
        } catch (Exception ignored) {
          // nothing was opened
        }
      }
      final int w = width;
      final int h = height;
      final long d = duration;
      final boolean failed = failure != null;
      mMainHandler.post(() -> onPrepareDone(failed, w, h, d));
    }, "KSVodPlayer-prepare");
    worker.setDaemon(true);
    worker.start();
  }

  private void onPrepareDone(boolean failed, int width, int height, long durationMs) {
    if (mState != STATE_PREPARING) {
      // released or stopped while the metadata was read
      return;
    }
    if (failed) {
      mState = STATE_IDLE;
      if (mErrorListener != null) {
        mErrorListener.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, MediaPlayer.MEDIA_ERROR_IO);
      }
      return;
    }
    mKwaiMediaPlayer.mVideoWidth = width;
    mKwaiMediaPlayer.mVideoHeight = height;
    mDurationMs = durationMs;
    mBasePositionMs = Math.min(mBasePositionMs, Math.max(durationMs, 0));
    mRenderingStartTold = false;
    mState = STATE_PREPARED;
    if (mSizeListener != null && width > 0 && height > 0) {
      mSizeListener.onVideoSizeChanged(width, height, 1, 1);
    }
    if (mPreparedListener != null) {
      mPreparedListener.onPrepared();
    }
  }

  public void start() {
    if (mState != STATE_PREPARED && mState != STATE_PAUSED) {
      return;
    }
    mStartedAtMs = SystemClock.elapsedRealtime();
    mState = STATE_STARTED;
    if (!mRenderingStartTold) {
      mRenderingStartTold = true;
      mMainHandler.post(() -> {
        if (mState == STATE_STARTED && mEventListener != null) {
          mEventListener.onEvent(EVENT_RENDERING_START, 0);
        }
      });
    }
  }

  public void pause() {
    if (mState != STATE_STARTED) {
      return;
    }
    mBasePositionMs = getCurrentPosition();
    mState = STATE_PAUSED;
  }

  public void stop() {
    if (mState == STATE_RELEASED || mState == STATE_IDLE) {
      return;
    }
    mBasePositionMs = 0;
    mState = STATE_STOPPED;
  }

  public void seekTo(long positionMs) {
    long target = Math.max(positionMs, 0);
    if (mDurationMs > 0) {
      target = Math.min(target, mDurationMs);
    }
    mBasePositionMs = target;
    if (mState == STATE_STARTED) {
      mStartedAtMs = SystemClock.elapsedRealtime();
    }
  }

  /** The source's duration read while preparing, in ms; 0 until prepared. */
  public long getDuration() {
    return mDurationMs;
  }

  public long getCurrentPosition() {
    long position = mBasePositionMs;
    if (mState == STATE_STARTED) {
      position += SystemClock.elapsedRealtime() - mStartedAtMs;
    }
    if (mDurationMs > 0) {
      position = mLooping ? position % mDurationMs : Math.min(position, mDurationMs);
    }
    return position;
  }

  /** Nothing native is held, so the release is done at once; no callback follows it. */
  public void releaseAsync() {
    mState = STATE_RELEASED;
    mMainHandler.removeCallbacksAndMessages(null);
    mPreparedListener = null;
    mEventListener = null;
    mErrorListener = null;
    mSizeListener = null;
    mCacheSessionListener = null;
    mSurface = null;
  }

  private static int parse(String value) {
    if (value == null) {
      return 0;
    }
    try {
      return Integer.parseInt(value.trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }

  /** The decoder's view of the stream: the video size found when the player was prepared. */
  public static class KwaiMediaPlayer {
    int mVideoWidth;
    int mVideoHeight;

    public int getVideoWidth() {
      return mVideoWidth;
    }

    public int getVideoHeight() {
      return mVideoHeight;
    }
  }
}
