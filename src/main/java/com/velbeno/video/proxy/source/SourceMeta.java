/*
 * Immutable result of Source.open: the whole resource's size, this response's byte count, and the
 * MIME type and signature, which HttpSource leaves null when absent.
 */
package com.velbeno.video.proxy.source;

public class SourceMeta {
  public final long mTotalBytesOfSource;
  public final long mTotalBytesOfResponse;
  public final String mMime;
  public final String mSignature;

  public SourceMeta(long totalBytesOfSource, long totalBytesOfResponse, String mime,
      String signature) {
    this.mTotalBytesOfSource = totalBytesOfSource;
    this.mTotalBytesOfResponse = totalBytesOfResponse;
    this.mMime = mime;
    this.mSignature = signature;
  }
}
