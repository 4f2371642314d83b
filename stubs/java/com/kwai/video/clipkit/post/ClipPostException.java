package com.kwai.video.clipkit.post;

/** Stands in for the clip kit's job error: which step failed, with its code. */
public class ClipPostException extends Exception {
  public final int step;
  public final int errorCode;

  public ClipPostException(int step, int errorCode, String message) {
    super(message);
    this.step = step;
    this.errorCode = errorCode;
  }

  @Override
  public String toString() {
    return "ClipPostException{step=" + step + ", code=" + errorCode + ", " + getMessage() + "}";
  }
}
