// Stand-in for Fast Android Networking's error (com.androidnetworking.error.ANError), not served.
package com.androidnetworking.error;

/**
 * Carries no error body or response, unlike the library's ANError.
 */
public class ANError extends Exception {
  private final String mErrorDetail;
  private final int mErrorCode;

  public ANError(String errorDetail, int errorCode, Throwable cause) {
    super(errorDetail, cause);
    mErrorDetail = errorDetail;
    mErrorCode = errorCode;
  }

  public String getErrorDetail() {
    return mErrorDetail;
  }

  public int getErrorCode() {
    return mErrorCode;
  }
}
