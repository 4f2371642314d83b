package com.kwai.video.clipkit.post;

/** Stands in for the clip kit's job state: each step is 0 waiting, 1 running, 2 failed, 3 done. */
public class ClipPostStatus {
  public static final int WAITING = 0;
  public static final int RUNNING = 1;
  public static final int FAILED = 2;
  public static final int DONE = 3;

  public int encodeStatus;
  public int watermarkStatus;
  public int uploadStatus;

  @Override
  public String toString() {
    return "ClipPostStatus{encode=" + encodeStatus + ", watermark=" + watermarkStatus + ", upload=" + uploadStatus + "}";
  }
}
