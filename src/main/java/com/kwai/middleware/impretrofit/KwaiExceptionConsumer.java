/*
 * Lets non-Response items pass untouched and throws KwaiException for any Response whose errorCode
 * is not 1, failing the stream.
 */
package com.kwai.middleware.impretrofit;

import com.velbeno.retrofit.model.Response;

import io.reactivex.functions.Consumer;

public class KwaiExceptionConsumer<T> implements Consumer<T> {

  @Override
  public void accept(T object) throws Exception {
    if (!(object instanceof Response)) {
      return;
    }
    Response<?> response = (Response<?>) object;
    if (response.errorCode() != 1) {
      throw new KwaiException(response);
    }
  }
}
