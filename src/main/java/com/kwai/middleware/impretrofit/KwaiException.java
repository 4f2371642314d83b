/*
 * Lifts a failed Response's errorCode and errorMessage into CommentException and keeps the
 * response; transient excludes it from serialization.
 */
package com.kwai.middleware.impretrofit;

import com.kwai.middleware.imp.internal.CommentException;
import com.velbeno.retrofit.model.Response;

public class KwaiException extends CommentException {

  public final transient Response<?> mResponse;

  public KwaiException(Response<?> response) {
    super(response.errorCode(), response.errorMessage());
    this.mResponse = response;
  }
}
