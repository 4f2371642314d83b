package com.velbeno.gifshow.activity.share;

/**
 * Progress and outcome of one resource download (an editor effect, a memory's data): the
 * placeholder image first, then progress as a fraction 0..1, then the result or the error.
 */
public interface DownloadListener<T> {
  void onPlaceHolderImageDownloadComplete(String placeHolderImagePath);

  void onSuccess(T result);

  void onFail(Throwable throwable);

  void onProgress(float progress);
}
