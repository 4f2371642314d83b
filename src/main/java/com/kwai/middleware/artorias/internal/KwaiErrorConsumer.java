/*
 * Turns an Rx error into a KwaiValueCallback.onError call, and does nothing when the callback is
 * null.
 */
package com.kwai.middleware.artorias.internal;

import com.kwai.middleware.artorias.KmaException;
import com.kwai.middleware.azeroth.network.AzerothResponseException;

import io.reactivex.functions.Consumer;

public class KwaiErrorConsumer implements Consumer<Throwable> {

  public final KwaiValueCallback<?> mCallback;

  public KwaiErrorConsumer(KwaiValueCallback<?> callback) {
    mCallback = callback;
  }

  @Override
  public void accept(Throwable throwable) {
    if (mCallback == null) {
      return;
    }

    // -1 is reported for any throwable that is not an AzerothResponseException, which carries its
    // own mErrorCode.
    int errorCode = -1;

    if (throwable instanceof AzerothResponseException) {
      errorCode = ((AzerothResponseException) throwable).mErrorCode;
    }

    mCallback.onError(errorCode, throwable.getMessage());
  }

  /**
   * Takes the code from getErrorCode; an Rx subscription calls accept(Throwable), so this overload
   * runs only when it is called directly.
   */
  public void accept(KmaException throwable) {
    if (mCallback == null) {
      return;
    }

    mCallback.onError(throwable.getErrorCode(), throwable.getMessage());
  }
}
