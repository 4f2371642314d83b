/*
 * Bridges lifecycle callbacks to an RxJava stream: subscribe stores the emitter, and onNext,
 * onError and onComplete forward to it only after that, otherwise dropping the call silently. Each
 * lifecycle callback passes this object to YodaLifeCycleEmitter.
 */
package com.kwai.yoda.interfaces;

import web.yoda.plugins.YodaLifeCycleEmitter;

import io.reactivex.ObservableEmitter;

public class DefaultLifeCycler implements IYodaController.LifeCycler {
  /**
   * Holds the emitter from the latest subscribe call; a later subscription replaces it, so only
   * the newest subscriber receives results.
   */
  public ObservableEmitter<String> mEmitter;

  @Override
  public void onNext(String resultParam) {
    if (mEmitter != null) {
      mEmitter.onNext(resultParam);
    }
  }

  @Override
  public void onError(Throwable throwable) {
    if (mEmitter != null) {
      mEmitter.onError(throwable);
    }
  }

  @Override
  public void onComplete() {
    if (mEmitter != null) {
      mEmitter.onComplete();
    }
  }

  @Override
  public void subscribe(final ObservableEmitter<String> emitter) {
    mEmitter = emitter;
  }

  @Override
  public void onResume() {
    YodaLifeCycleEmitter.emitResume(this);
  }

  @Override
  public void onPause() {
    YodaLifeCycleEmitter.emitPause(this);
  }

  @Override
  public void onDestroy() {
    YodaLifeCycleEmitter.emitDestroy(this);
  }

  @Override
  public void onStop() {
    YodaLifeCycleEmitter.emitStop(this);
  }

  @Override
  public void onStart() {
    YodaLifeCycleEmitter.emitStart(this);
  }

  @Override
  public void onCreate() {
    YodaLifeCycleEmitter.emitCreate(this);
  }
}
