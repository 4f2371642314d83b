package com.kwai.video.ksuploaderkit;

/** Stands in for the upload kit's answer of a finished upload: the HTTP code, the token and bytes sent. */
public class UploadResponse {
  public final int httpCode;
  public final String uploadToken;
  public final long sentBytes;

  public UploadResponse(int httpCode, String uploadToken, long sentBytes) {
    this.httpCode = httpCode;
    this.uploadToken = uploadToken;
    this.sentBytes = sentBytes;
  }
}
