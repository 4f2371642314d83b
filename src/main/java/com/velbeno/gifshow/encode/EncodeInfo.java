package com.velbeno.gifshow.encode;

/** One task of the EncodeManager: its id, its request, how far it got and how it stands. */
public class EncodeInfo {

  public enum Status {
    PENDING,
    ENCODING,
    COMPLETE,
    FAILED,
    CANCELED
  }

  public final int mId;
  public final EncodeRequest mRequest;
  public volatile Status mStatus = Status.PENDING;
  public volatile float mProgress;
  /** Why a failed task failed. */
  public volatile Throwable mThrowable;

  public EncodeInfo(int id, EncodeRequest request) {
    mId = id;
    mRequest = request;
  }

  public String getOutputPath() {
    return mRequest.mOutputPath;
  }

  public Throwable getThrowable() {
    return mThrowable;
  }
}
