/*
 * RxJava success consumer that passes each emitted value to a KwaiValueCallback's onSuccess,
 * skipping silently when the callback is null.
 */
package com.kwai.middleware.imp.util;

import io.reactivex.functions.Consumer;

public class KwaiSuccessConsumer<T> implements Consumer<T> {

  public final KwaiValueCallback<T> mCallback;

  public KwaiSuccessConsumer(KwaiValueCallback<T> callback) {
    mCallback = callback;
  }

  @Override
  public void accept(T t) {
    if (mCallback != null) {
      mCallback.onSuccess(t);
    }
  }
}
