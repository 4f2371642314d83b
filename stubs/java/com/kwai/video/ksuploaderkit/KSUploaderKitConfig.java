package com.kwai.video.ksuploaderkit;

/** Stands in for the upload kit's job description: the signed token, the local file and its kind. */
public class KSUploaderKitConfig {
  private final String token;
  private final String filePath;
  private final KSUploaderKitCommon.MediaType mediaType;

  public KSUploaderKitConfig(String token, String filePath, KSUploaderKitCommon.MediaType mediaType) {
    this.token = token;
    this.filePath = filePath;
    this.mediaType = mediaType;
  }

  public String getToken() {
    return token;
  }

  public String getFilePath() {
    return filePath;
  }

  public KSUploaderKitCommon.MediaType getMediaType() {
    return mediaType;
  }
}
