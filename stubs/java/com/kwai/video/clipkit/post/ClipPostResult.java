package com.kwai.video.clipkit.post;

/** Stands in for the clip kit's job result: the exported file and the token the upload got. */
public class ClipPostResult {
  public String exportPath;
  public String uploadToken;
  /** The watermarked copy, when the job asked for one. */
  public String watermarkPath;

  @Override
  public String toString() {
    return "ClipPostResult{exportPath=" + exportPath + ", uploadToken=" + uploadToken + ", watermarkPath=" + watermarkPath + "}";
  }
}
