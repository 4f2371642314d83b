package com.velbeno.retrofit.model;

/**
 * An API answer whose "result" is not success. Keeps the answer; transient keeps it out of Java
 * serialization.
 */
public class KwaiException extends Exception {

  public final transient Response<?> mResponse;
  public final int mErrorCode;
  public final String mErrorMessage;

  public KwaiException() {
    mResponse = null;
    mErrorCode = 0;
    mErrorMessage = null;
  }

  public KwaiException(Response<?> response) {
    super(response.errorMessage());
    mResponse = response;
    mErrorCode = response.errorCode();
    mErrorMessage = response.errorMessage();
  }

  public int getErrorCode() {
    return mErrorCode;
  }
}
