// Stands in for the video player SDK's media player interface (a native player, not to be had here):
// the listener types the app's player code registers, and the calls it makes on a player it is given.
package com.kwai.video.player;

public interface IMediaPlayer {

  void start();

  void pause();

  void stop();

  boolean isPlaying();

  void setVolume(float leftVolume, float rightVolume);

  interface OnPreparedListener {
    void onPrepared(IMediaPlayer mp);
  }

  interface OnCompletionListener {
    void onCompletion(IMediaPlayer mp);
  }

  interface OnBufferingUpdateListener {
    void onBufferingUpdate(IMediaPlayer mp, int percent);
  }

  interface OnSeekCompleteListener {
    void onSeekComplete(IMediaPlayer mp);
  }

  /** Returns whether the error was handled. */
  interface OnErrorListener {
    boolean onError(IMediaPlayer mp, int what, int extra);
  }

  /** what: 3 first video frame rendered, 701/702 buffering start/end, ... Returns whether handled. */
  interface OnInfoListener {
    boolean onInfo(IMediaPlayer mp, int what, int extra);
  }

  interface OnVideoSizeChangedListener {
    void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
  }

  /** Told of a live stream's voice comments; no live stream plays here, so none is told. */
  interface OnLiveVoiceCommentListener {
  }

  /** Told the spectrum of the audio being played. */
  interface OnFftDataCaptureListener {
    void onFftDataCapture(float[] fftData);
  }
}
