package com.kwai.video.ksuploaderkit;

/** Stands in for the upload kit's shared enums: what is uploaded, to which service, and the upload's state. */
public final class KSUploaderKitCommon {
  private KSUploaderKitCommon() {
  }

  public enum MediaType {
    Image,
    Video,
    Audio
  }

  public enum ServiceType {
    MediaCloud
  }

  public enum Status {
    Unknown,
    Start,
    Uploading,
    Success,
    Fail,
    Cancel
  }
}
