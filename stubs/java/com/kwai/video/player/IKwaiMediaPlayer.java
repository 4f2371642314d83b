// Stands in for the video player SDK's player interface (a native player, not to be had here): the
// calls the app's player wrapper and content frame make on the player the SDK builds.
package com.kwai.video.player;

import android.view.Surface;

import app.media.release.ReleaseListener;

import com.kwai.video.player.kwai_player.AspectAwesomeCache;

import java.io.IOException;
import java.util.Map;

public interface IKwaiMediaPlayer extends IMediaPlayer {

  void setDataSource(String path) throws IOException;

  void setDataSource(String path, Map<String, String> headers) throws IOException;

  void prepareAsync();

  void release();

  /** True until the player is released. */
  boolean isMediaPlayerValid();

  /** Releases the player off the caller's thread; the listener hears when it is gone. */
  void releaseAsync(ReleaseListener listener);

  /** Releases the player off the caller's thread, with no one to tell. */
  void releaseAsync();

  /** Playback speed, 1.0 for normal. */
  void setSpeed(float speed);

  /** How long the audio output lags behind the decoded position, in seconds. */
  float getAudioRawLatencySeconds();

  AspectAwesomeCache getAspectAwesomeCache();

  void setKwaiRepresentationListener(IKwaiRepresentationListener listener);

  void seekTo(long msec);

  long getCurrentPosition();

  long getDuration();

  void setSurface(Surface surface);

  void setVolume(float leftVolume, float rightVolume);

  void setLooping(boolean looping);

  void setScreenOnWhilePlaying(boolean screenOn);

  /** Shows the next frame while paused. */
  void stepFrame();

  String getDebugString();

  void setOnPreparedListener(OnPreparedListener listener);

  void setOnCompletionListener(OnCompletionListener listener);

  void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

  void setOnSeekCompleteListener(OnSeekCompleteListener listener);

  void setOnErrorListener(OnErrorListener listener);

  void setOnInfoListener(OnInfoListener listener);

  void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener);

  void setOnFftDataCaptureListener(OnFftDataCaptureListener listener);

  void setOnLiveVoiceCommentListener(OnLiveVoiceCommentListener listener);
}
