/*
 * Unchecked exception that carries an int error code next to either a message or a cause. The
 * allowed code values are the constants declared in the nested ErrorCode annotation.
 */
package com.velbeno.plugin.kwaitoken.exception;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class KwaiTokenException extends RuntimeException {
  @ErrorCode
  public final int mErrorCode;

  public KwaiTokenException(@ErrorCode int error, String detailMessage) {
    super(detailMessage);
    mErrorCode = error;
  }

  public int getErrorCode() {
    return mErrorCode;
  }

  public KwaiTokenException(@ErrorCode int error, Throwable throwable) {
    super(throwable);
    mErrorCode = error;
  }

  /**
   * Source retention drops the annotation from compiled classes, so only the int constants remain
   * at runtime and no runtime check limits the codes.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface ErrorCode {
    int PLATFORM_NOT_SUPPORT = 0;
    int ACTIVITY_NOT_FOUND = 1;
    int UNKNOWN = 2;
  }
}
