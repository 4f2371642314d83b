package com.kwai.middleware.azeroth.utils;

/**
 * The result of a middleware request: one of the two is called, once.
 */
public interface Callback<T> {

  void onSuccess(T result);

  void onFailure(Throwable throwable);
}
