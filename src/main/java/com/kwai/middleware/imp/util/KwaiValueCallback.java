/*
 * Receives either a non-null result or an error code and message.
 */
package com.kwai.middleware.imp.util;

import androidx.annotation.NonNull;

public interface KwaiValueCallback<T> {
  void onSuccess(@NonNull T result);
  void onError(int errorCode, String message);
}
