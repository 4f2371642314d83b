package com.kwai.middleware.azeroth.network;

import com.kwai.middleware.azeroth.utils.Callback;

/**
 * A callback for requests whose answer nobody waits on; subclasses override what they need.
 */
public class EmptyCallback<T> implements Callback<T> {

  @Override
  public void onSuccess(T result) {
  }

  @Override
  public void onFailure(Throwable throwable) {
  }
}
