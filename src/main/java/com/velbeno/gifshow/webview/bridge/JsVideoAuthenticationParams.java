package com.velbeno.gifshow.webview.bridge;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * What a web page asks of the account-authentication recording through the JS bridge: the steps
 * to prompt, one after another, while recording.
 */
public class JsVideoAuthenticationParams implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("recordSteps")
  public List<RecordStep> mRecordSteps;

  /** A prompt shown for mDuration milliseconds of the recording. */
  public static class RecordStep implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("duration")
    public long mDuration;

    @SerializedName("text")
    public String mText;
  }
}
