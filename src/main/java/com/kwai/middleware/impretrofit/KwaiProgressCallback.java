/*
 * Receives upload progress as total bytes and bytes written so far.
 */
package com.kwai.middleware.impretrofit;

public interface KwaiProgressCallback {
  void onProgress(long totalLength, long currentLength);
}
