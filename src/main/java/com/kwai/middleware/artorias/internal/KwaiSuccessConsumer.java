/*
 * Forwards each Rx success value to KwaiValueCallback.onSuccess, and ignores the value when no
 * callback was given.
 */
package com.kwai.middleware.artorias.internal;

import io.reactivex.functions.Consumer;

public class KwaiSuccessConsumer<T> implements Consumer<T> {

  public final KwaiValueCallback<T> mCallback;

  public KwaiSuccessConsumer(KwaiValueCallback<T> callback) {
    mCallback = callback;
  }

  @Override
  public void accept(T ret) {
    if (mCallback == null) {
      return;
    }

    mCallback.onSuccess(ret);
  }
}
