// Stands in for the video player SDK's player (a native player with its own download cache, not to
// be had here): it plays through the platform's android.media.MediaPlayer; the cache settings are
// kept for the caller to read and download nothing by themselves.
package com.kwai.video.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Surface;

import com.kwai.player.qos.KwaiPlayerResultQos;
import com.kwai.video.cache.AwesomeCacheCallback;
import com.kwai.video.player.kwai_player.AspectAwesomeCache;

import app.media.release.ReleaseListener;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class KsMediaPlayer implements IKwaiMediaPlayer {

  private final MediaPlayer mPlayer = new MediaPlayer();
  private final boolean mCacheEnabled;
  private final AwesomeCacheCallback mCacheCallback;
  private final Map<String, Long> mOptions = new HashMap<>();
  private String mCacheKey;
  private int mCacheMode;
  private int mCacheUpstreamType;
  private int mBufferedDataSourceSizeKB;
  private int mSeekReopenThresholdKB;
  private int mCacheConnectTimeoutMs;
  private int mCacheReadTimeoutMs;
  private String mDataSource;

  KsMediaPlayer(Builder builder) {
    mCacheEnabled = builder.mCacheEnabled;
    mCacheCallback = builder.mCacheCallback;
  }

  public static class Builder {
    private boolean mCacheEnabled;
    private AwesomeCacheCallback mCacheCallback;

    public Builder(Context context) {
    }

    public Builder enableCache(boolean enable) {
      mCacheEnabled = enable;
      return this;
    }

    public Builder setAwesomeCacheCallback(AwesomeCacheCallback callback) {
      mCacheCallback = callback;
      return this;
    }

    public KsMediaPlayer build() {
      return new KsMediaPlayer(this);
    }
  }

  /**
   * Options are only recorded under the key "category/name" so that getOption can read them back;
   * nothing here changes playback by them.
   */
  public void setOption(int category, String name, long value) {
    mOptions.put(category + "/" + name, value);
  }

  public Long getOption(int category, String name) {
    return mOptions.get(category + "/" + name);
  }

  public void setCacheKey(String cacheKey) {
    mCacheKey = cacheKey;
  }

  public String getCacheKey() {
    return mCacheKey;
  }

  public void setCacheMode(int mode) {
    mCacheMode = mode;
  }

  public void setCacheUpstreamType(int type) {
    mCacheUpstreamType = type;
  }

  public void setBufferedDataSourceSizeKB(int sizeKB) {
    mBufferedDataSourceSizeKB = sizeKB;
  }

  public void setDataSourceSeekReopenThresholdKB(int thresholdKB) {
    mSeekReopenThresholdKB = thresholdKB;
  }

  public void setCacheDownloadConnectTimeoutMs(int timeoutMs) {
    mCacheConnectTimeoutMs = timeoutMs;
  }

  public void setCacheDownloadReadTimeoutMs(int timeoutMs) {
    mCacheReadTimeoutMs = timeoutMs;
  }

  public boolean isCacheEnabled() {
    return mCacheEnabled;
  }

  @Override
  public void setDataSource(String path) throws IOException {
    mDataSource = path;
    mPlayer.setDataSource(path);
  }

  /**
   * The headers are dropped and only the path reaches the platform player, unlike the SDK player,
   * which sends them with its requests.
   */
  @Override
  public void setDataSource(String path, Map<String, String> headers) throws IOException {
    setDataSource(path);
  }

  @Override
  public void prepareAsync() {
    mPlayer.prepareAsync();
  }

  @Override
  public void release() {
    mReleased = true;
    mPlayer.release();
  }

  private boolean mReleased;

  /** True until the player is released. */
  public boolean isMediaPlayerValid() {
    return !mReleased;
  }

  private final AspectAwesomeCache mAspectAwesomeCache = new AspectAwesomeCache();
  private IKwaiRepresentationListener mRepresentationListener;

  /** Releases at once; the listener gets the play's statistics (its source) as JSON. */
  @Override
  public void releaseAsync(ReleaseListener listener) {
    KwaiPlayerResultQos qos = new KwaiPlayerResultQos();
    try {
      qos.videoStatJson = new JSONObject().put("url", mDataSource).toString();
    } catch (JSONException e) {
      qos.videoStatJson = "{}";
    }
    mReleased = true;
    mPlayer.release();
    if (listener != null) {
      listener.onRelease(qos);
    }
  }

  @Override
  public void releaseAsync() {
    releaseAsync(null);
  }

  /** Through the platform's playback params (the platform player refuses them before preparing). */
  @Override
  public void setSpeed(float speed) {
    try {
      mPlayer.setPlaybackParams(mPlayer.getPlaybackParams().setSpeed(speed));
    } catch (IllegalStateException e) {
      android.util.Log.w("KsMediaPlayer", "setSpeed before prepared", e);
    }
  }

  /** The platform player reports no output latency of its own. */
  @Override
  public float getAudioRawLatencySeconds() {
    return 0f;
  }

  private static int sLogLevel;
  private static int sKwaiLogLevel;

  /** The native player's log levels; nothing native logs here. */
  public static void native_setLogLevel(int level) {
    sLogLevel = level;
  }

  public static void native_setKwaiLogLevel(int level) {
    sKwaiLogLevel = level;
  }

  @Override
  public AspectAwesomeCache getAspectAwesomeCache() {
    return mAspectAwesomeCache;
  }

  /** One stream only here: the listener is kept, never asked. */
  @Override
  public void setKwaiRepresentationListener(IKwaiRepresentationListener listener) {
    mRepresentationListener = listener;
  }

  @Override
  public void start() {
    mPlayer.start();
  }

  @Override
  public void pause() {
    mPlayer.pause();
  }

  @Override
  public void stop() {
    mPlayer.stop();
  }

  @Override
  public boolean isPlaying() {
    return mPlayer.isPlaying();
  }

  @Override
  public void seekTo(long msec) {
    mPlayer.seekTo((int) msec);
  }

  @Override
  public long getCurrentPosition() {
    return mPlayer.getCurrentPosition();
  }

  @Override
  public long getDuration() {
    return mPlayer.getDuration();
  }

  @Override
  public void setSurface(Surface surface) {
    mPlayer.setSurface(surface);
  }

  @Override
  public void setVolume(float leftVolume, float rightVolume) {
    mPlayer.setVolume(leftVolume, rightVolume);
  }

  /** One of AudioManager's STREAM_* types; set before preparing. */
  public void setAudioStreamType(int streamType) {
    mPlayer.setAudioStreamType(streamType);
  }

  @Override
  public void setLooping(boolean looping) {
    mPlayer.setLooping(looping);
  }

  @Override
  public void setScreenOnWhilePlaying(boolean screenOn) {
    mPlayer.setScreenOnWhilePlaying(screenOn);
  }

  /** The platform player cannot step single frames: this leaves the position as it is. */
  @Override
  public void stepFrame() {
  }

  @Override
  public String getDebugString() {
    return "source=" + mDataSource + " cacheKey=" + mCacheKey + " cacheMode=" + mCacheMode;
  }

  @Override
  public void setOnPreparedListener(OnPreparedListener listener) {
    mPlayer.setOnPreparedListener(listener == null ? null : mp -> listener.onPrepared(this));
  }

  @Override
  public void setOnCompletionListener(OnCompletionListener listener) {
    mPlayer.setOnCompletionListener(listener == null ? null : mp -> listener.onCompletion(this));
  }

  @Override
  public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
    mPlayer.setOnBufferingUpdateListener(
        listener == null ? null : (mp, percent) -> listener.onBufferingUpdate(this, percent));
  }

  @Override
  public void setOnSeekCompleteListener(OnSeekCompleteListener listener) {
    mPlayer.setOnSeekCompleteListener(listener == null ? null : mp -> listener.onSeekComplete(this));
  }

  @Override
  public void setOnErrorListener(OnErrorListener listener) {
    mPlayer.setOnErrorListener(
        listener == null ? null : (mp, what, extra) -> listener.onError(this, what, extra));
  }

  @Override
  public void setOnInfoListener(OnInfoListener listener) {
    mPlayer.setOnInfoListener(
        listener == null ? null : (mp, what, extra) -> listener.onInfo(this, what, extra));
  }

  @Override
  public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
    // The platform callback gives no sample aspect ratio, so 1:1 is always passed where the SDK
    // player reports the stream's own.
    mPlayer.setOnVideoSizeChangedListener(listener == null ? null
        : (mp, width, height) -> listener.onVideoSizeChanged(this, width, height, 1, 1));
  }

  /** The platform player gives no spectrum data: the listener is never called. */
  @Override
  public void setOnFftDataCaptureListener(OnFftDataCaptureListener listener) {
  }

  /** The platform player plays no live stream: the listener is never called. */
  @Override
  public void setOnLiveVoiceCommentListener(OnLiveVoiceCommentListener listener) {
  }
}
