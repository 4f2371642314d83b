package com.kwai.middleware.authcore.common;

/**
 * A failed platform auth: the platform's error code and message, and the platform id.
 */
public class AuthFailedException extends Exception {
  public final int mCode;
  public final String mPlatform;

  public AuthFailedException(int code, String message, String platform) {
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
