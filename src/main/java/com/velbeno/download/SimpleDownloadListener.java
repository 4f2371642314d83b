/*
 * Gives each DownloadListener callback an empty body, so a subclass overrides only the callbacks
 * it needs, and routes the int progress callback into a long overload that is also empty by
 * default.
 */
package com.velbeno.download;

import java.io.IOException;

/**
 * A DownloadListener that does nothing on each callback, so a caller overrides only the ones it
 * needs; progress also comes as long byte counts.
 */
public class SimpleDownloadListener extends DownloadListener {

  @Override
  public void pending(DownloadTask task, int soFarBytes, int totalBytes) {
  }

  @Override
  public void started(DownloadTask task) {
  }

  @Override
  public void connected(DownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
  }

  @Override
  public void progress(DownloadTask task, int soFarBytes, int totalBytes) {
    // The cast to long only widens, so the counts pass through unchanged, and a subclass that
    // overrides just the long overload still gets every int progress report.
    progress(task, (long) soFarBytes, (long) totalBytes);
  }

  public void progress(DownloadTask task, long soFarBytes, long totalBytes) {
  }

  @Override
  public void blockComplete(DownloadTask task) throws IOException {
  }

  @Override
  public void completed(DownloadTask task) {
  }

  @Override
  public void paused(DownloadTask task, int soFarBytes, int totalBytes) {
  }

  @Override
  public void error(DownloadTask task, Throwable e) {
  }

  @Override
  public void warn(DownloadTask task) {
  }

  @Override
  public void canceled(DownloadTask task) {
  }

  @Override
  public void resumed(DownloadTask task, int soFarBytes, int totalBytes) {
  }

  @Override
  public void lowStorage(DownloadTask task) {
  }
}
