package com.kwai.middleware.authcore.common;

/**
 * A failed platform bind: the platform's error code and message, and the platform id.
 */
public class BindFailedException extends Exception {
  public final int mCode;
  public final String mPlatform;

  public BindFailedException(int code, String message, String platform) {
    super(message);
    mCode = code;
    mPlatform = platform;
  }

  public int getCode() {
    return mCode;
  }

  public String getPlatform() {
    return mPlatform;
  }
}
