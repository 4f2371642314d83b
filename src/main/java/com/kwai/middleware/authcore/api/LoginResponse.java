package com.kwai.middleware.authcore.api;

/**
 * The result of a sign-in through a platform.
 */
public interface LoginResponse<T> {
  void onSuccess(T data);

  void onCancel();

  void onFailed(Throwable throwable);
}
