package com.kwai.middleware.imp.internal;

/** A failure of the comment service, with the service's error code. */
public class CommentException extends RuntimeException {
  public final int mErrorCode;

  public CommentException(int errorCode, String message) {
    super(message);
    mErrorCode = errorCode;
  }
}
