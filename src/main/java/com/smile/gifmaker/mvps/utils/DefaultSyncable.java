package com.smile.gifmaker.mvps.utils;

import java.io.Serializable;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;

/**
 * Keeps copies of one model object (same biz id) in step: fireSync sends this copy to every other
 * copy that started syncing, which takes its state through sync, until its screen is destroyed.
 */
public class DefaultSyncable<T extends DefaultSyncable.Target<T>> implements Serializable {

  /** A model object that can be synced. */
  public interface Target<T> {
    String getBizId();

    void sync(T other);
  }

  private static final PublishSubject<Target<?>> SYNC_BUS = PublishSubject.create();

  private final T mTarget;
  private transient Disposable mDisposable;

  public DefaultSyncable(T target) {
    mTarget = target;
  }

  public void fireSync() {
    SYNC_BUS.onNext(mTarget);
  }

  /**
   * Syncs until lifecycle sends a DESTROY event (FragmentEvent / ActivityEvent) or ends.
   */
  @SuppressWarnings("unchecked")
  public void startSync(Observable<?> lifecycle) {
    if (mDisposable != null && !mDisposable.isDisposed()) {
      return;
    }
    mDisposable = SYNC_BUS
        .filter(other -> other != mTarget && other.getClass() == mTarget.getClass()
            && mTarget.getBizId() != null && mTarget.getBizId().equals(other.getBizId()))
        .takeUntil(lifecycle.filter(event -> "DESTROY".equals(String.valueOf(event))))
        .subscribe(other -> mTarget.sync((T) other));
  }
}
