// Stands in for the video player SDK's VOD player interface (a native player, not to be had here):
// the listener types the app's player code registers on a KSVodPlayer.
package com.kwai.video.ksvodplayerkit;

public interface IKSVodPlayer {

  interface OnPreparedListener {
    void onPrepared();
  }

  /** what: 3 = first video frame shown, 10100 = playback looped back to the start. */
  interface OnEventListener {
    void onEvent(int what, int extra);
  }

  interface OnErrorListener {
    void onError(int what, int extra);
  }

  interface OnVideoSizeChangedListener {
    void onVideoSizeChanged(int width, int height, int sarNum, int sarDen);
  }
}
