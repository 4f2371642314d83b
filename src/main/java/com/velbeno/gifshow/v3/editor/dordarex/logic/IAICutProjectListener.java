package com.velbeno.gifshow.v3.editor.dordarex.logic;

import android.graphics.Bitmap;

/**
 * Told of an AI cut project's run (start, transcode end, progress, analysed frames, end) and of
 * its style changes (start, download progress or failure, change). Each callback does nothing
 * unless a listener overrides it.
 */
public interface IAICutProjectListener {

  default void onStart() {
  }

  default void onTransCodeEnd() {
  }

  default void onUpdateProgress(int progress) {
  }

  default void onFlashImage(Bitmap bitmap) {
  }

  default void onEnd(DordaRexErrorCode error) {
  }

  default void onStartChangeStyle(String newId) {
  }

  default void onUpdateStyleDownloadProgress(String styleId, int progress) {
  }

  default void onStyleDownloadFailed(String failed, DordaRexErrorCode error) {
  }

  default void onStyleChanged(String newId, String oldId) {
  }
}
