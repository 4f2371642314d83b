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

  public EncodeInfo(int id, EncodeRequest request) {
    mId = id;
    mRequest = request;
  }
}
