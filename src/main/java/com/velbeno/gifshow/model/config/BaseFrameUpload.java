package com.velbeno.gifshow.model.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Server config of the camera's multi-frame upload: how many frames, how often, in what batches. */
public class BaseFrameUpload implements Serializable {
  /** 0: the upload is off. */
  @SerializedName("maxFrameCount")
  public int mMaxFrameCount;

  /** Milliseconds between two frames. */
  @SerializedName("interval")
  public long mInterval;

  /** Frames sent in one request. */
  @SerializedName("batchSize")
  public int mBatchSize;
}
