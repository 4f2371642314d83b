// Stands in for the video editor engine's preview callbacks (native renderer, not to be had here).
package com.kwai.video.editorsdk2;

public interface PreviewEventListener {
  void onPlay(PreviewPlayer previewPlayer);

  void onPause(PreviewPlayer previewPlayer);

  void onLoadedData(PreviewPlayer previewPlayer);

  void onPlaying(PreviewPlayer previewPlayer);

  void onSeeking(PreviewPlayer previewPlayer);

  void onSeeked(PreviewPlayer previewPlayer);

  void onError(PreviewPlayer previewPlayer);

  void onWaiting(PreviewPlayer previewPlayer);

  void onTimeUpdate(PreviewPlayer previewPlayer, double time);

  void onEnd(PreviewPlayer previewPlayer);

  void onSlideShowReady(PreviewPlayer previewPlayer);

  void onFrameRender(PreviewPlayer previewPlayer, double time, long[] frames);
}
