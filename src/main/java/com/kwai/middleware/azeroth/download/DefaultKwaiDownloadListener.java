/*
 * Implements each download callback it overrides as an empty method, so a subclass can override
 * only the events it needs and ignore the others.
 */
package com.kwai.middleware.azeroth.download;

import androidx.annotation.NonNull;

public class DefaultKwaiDownloadListener implements KwaiDownloadListener {
  @Override
  public void onStart(@NonNull KwaiDownloadTask task) {}

  @Override
  public void onWarning(@NonNull KwaiDownloadTask task) {}

  /**
   * Progress and pending both receive the bytes so far and the total bytes; this default discards
   * both counts.
   */
  @Override
  public void onProgress(@NonNull KwaiDownloadTask task,
      long sofarBytes, long totalBytes) {            }

  @Override
  public void onCancel(@NonNull KwaiDownloadTask task) {}

  @Override
  public void onPause(@NonNull KwaiDownloadTask task) {}

  @Override
  public void onResume(@NonNull KwaiDownloadTask task) {}

  @Override
  public void onPending(@NonNull KwaiDownloadTask task,
      long soFarBytes, long totalBytes) {}

  @Override
  public void onFail(@NonNull KwaiDownloadTask task, Throwable throwable) {}

  @Override
  public void onComplete(@NonNull KwaiDownloadTask task) {}
}
