/*
 * Receives the result of downloading one item, and only onCompleted must be implemented because
 * progress and failure default to doing nothing.
 */
package com.velbeno.gifshow.magic.data.download;

import com.velbeno.gifshow.model.MagicEmoji;

import androidx.annotation.NonNull;

public interface MagicDownloadListener {
  // 将不会回调 pause
  default void onProgress(@NonNull MagicEmoji.EvdeLia evdeLia, int progress, int size) {
  }

  void onCompleted(@NonNull MagicEmoji.EvdeLia evdeLia);
  default void onFailed(@NonNull MagicEmoji.EvdeLia evdeLia, Throwable throwable) {
  }
}
