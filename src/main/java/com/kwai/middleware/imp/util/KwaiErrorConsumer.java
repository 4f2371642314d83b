/*
 * RxJava error consumer that forwards a failure to a KwaiValueCallback as a code and message,
 * doing nothing when no callback was given.
 */
package com.kwai.middleware.imp.util;

import com.kwai.middleware.imp.internal.CommentException;

import io.reactivex.functions.Consumer;

public class KwaiErrorConsumer<T> implements Consumer<Throwable> {

  public final KwaiValueCallback<?> mCallback;

  public KwaiErrorConsumer(KwaiValueCallback<?> callback) {
    mCallback = callback;
  }

  @Override
  public void accept(Throwable throwable) {
    if (mCallback == null) {
      return;
    }
    // CommentException carries its own code; every other throwable reports -1.
    if (throwable instanceof CommentException) {
      CommentException exception = (CommentException) throwable;
      mCallback.onError(exception.mErrorCode, throwable.getMessage());
    } else {
      mCallback.onError(-1, throwable.getMessage());
    }
  }
}
