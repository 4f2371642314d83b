package com.smile.gifmaker.mvps.utils;

import java.io.Serializable;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Lets views watch one model object: notifyChanged hands the object to every observer.
 * The subject is transient, so a parcelled or serialized copy starts with no observers.
 */
public class DefaultObservable<T> implements Serializable {

  private final T mTarget;
  private transient PublishSubject<T> mSubject;

  public DefaultObservable(T target) {
    mTarget = target;
  }

  private PublishSubject<T> subject() {
    if (mSubject == null) {
      mSubject = PublishSubject.create();
    }
    return mSubject;
  }

  public Observable<T> observable() {
    return subject();
  }

  public void notifyChanged() {
    notifyChanged(mTarget);
  }

  public void notifyChanged(T target) {
    subject().onNext(target);
  }
}
