/*
 * Receives progress, which HttpUtil reports as file length and bytes written.
 */
package com.kwai.middleware.impnet;

public interface KwaiProgressCallback {
  void onProgress(long max, long progress);
}
