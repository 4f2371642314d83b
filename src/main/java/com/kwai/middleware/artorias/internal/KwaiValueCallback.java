/*
 * Receives one async result: a value, or an error code with a message.
 */
package com.kwai.middleware.artorias.internal;

import androidx.annotation.NonNull;

public interface KwaiValueCallback<T> {

  void onError(int errorCode, String msg);

  void onSuccess(@NonNull T param);
}
