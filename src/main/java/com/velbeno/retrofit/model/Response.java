package com.velbeno.retrofit.model;

import androidx.annotation.Nullable;

/**
 * One API answer: the body parsed as T, and the envelope fields the server sends beside it
 * ("result", "error_msg", "error_url" ...). ResponseDeserializer reads both from the same JSON.
 */
public class Response<T> {

  private final T mBody;
  private final int mErrorCode;
  private final String mErrorMessage;
  private final String mErrorUrl;
  private final long mPolicyExpireMs;
  private final long mNextRequestSleepMs;
  long mNotRetryTimeMs;
  String mRegion;
  okhttp3.Response mRawResponse;

  public Response(T body, int errorCode, String errorMessage, String errorUrl,
      long policyExpireMs, long nextRequestSleepMs) {
    mBody = body;
    mErrorCode = errorCode;
    mErrorMessage = errorMessage;
    mErrorUrl = errorUrl;
    mPolicyExpireMs = policyExpireMs;
    mNextRequestSleepMs = nextRequestSleepMs;
  }

  public T body() {
    return mBody;
  }

  public int errorCode() {
    return mErrorCode;
  }

  public String errorMessage() {
    return mErrorMessage;
  }

  public String errorUrl() {
    return mErrorUrl;
  }

  public long policyExpireMs() {
    return mPolicyExpireMs;
  }

  public long nextRequestSleepMs() {
    return mNextRequestSleepMs;
  }

  public long getNotRetryTimeMs() {
    return mNotRetryTimeMs;
  }

  @Nullable
  public String getRegion() {
    return mRegion;
  }

  /** The HTTP response this answer came in, when the call adapter set it. */
  @Nullable
  public okhttp3.Response raw() {
    return mRawResponse;
  }
}
