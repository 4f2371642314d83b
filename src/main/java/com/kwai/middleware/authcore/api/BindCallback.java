package com.kwai.middleware.authcore.api;

/**
 * The result of binding a platform account.
 */
public interface BindCallback<T> {
  void onSuccess(T data);

  void onCancel();

  void onFailed(Throwable throwable);
}
