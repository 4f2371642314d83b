package com.velbeno.gifshow.webview.bridge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * What a web page asks of the live-authentication recording through the JS bridge: the steps to
 * prompt while recording, whether to show the portrait outline, and the token to upload the
 * recording with.
 */
public class JsVideoCaptureParams implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("recordSteps")
  public List<RecordStep> mRecordSteps;

  @SerializedName("showUserPortrait")
  public boolean mShowUserPortrait;

  @SerializedName("uploadToken")
  public String mUploadToken;

  /** A prompt shown from mStartTime for mDuration milliseconds of the recording. */
  public static class RecordStep implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("startTime")
    public long mStartTime;

    @SerializedName("duration")
    public long mDuration;

    @SerializedName("text")
    public String mText;
  }
}
