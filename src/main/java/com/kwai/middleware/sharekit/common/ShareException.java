/*
 * Unchecked exception that the share APIs pass to ShareCallback.onFailed, optionally wrapping a
 * cause.
 */
package com.kwai.middleware.sharekit.common;

public class ShareException extends RuntimeException {
  public ShareException(String message) {
    super(message);
  }

  public ShareException(String message, Throwable cause) {
    super(message, cause);
  }
}
