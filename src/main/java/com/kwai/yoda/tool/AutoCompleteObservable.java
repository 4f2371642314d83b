/*
 * Wraps a value as an RxJava source: each subscription calls run on the value, then emits that
 * same value once and completes.
 */
package com.kwai.yoda.tool;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public abstract class AutoCompleteObservable<T> implements ObservableOnSubscribe<T> {

  public final T mSource;

  public AutoCompleteObservable(T source) {
    mSource = source;
  }

  @Override
  public void subscribe(ObservableEmitter<T> emitter) {
    run(mSource);

    emitter.onNext(mSource);
    emitter.onComplete();
  }

  public abstract void run(T source);

}
