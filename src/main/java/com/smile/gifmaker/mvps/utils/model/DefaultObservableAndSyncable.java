/*
 * Gives a model two helpers, one that pushes the model to its observers and one that links it to
 * other copies with the same biz id. Each public method only forwards to one of them, through an
 * accessor that first rebuilds a missing helper.
 */
package com.smile.gifmaker.mvps.utils.model;

import com.smile.gifmaker.mvps.utils.DefaultObservable;
import com.smile.gifmaker.mvps.utils.DefaultSyncable;

import java.io.Serializable;

import io.reactivex.Observable;

/**
 * Base of the models views watch (observable / notifyChanged) and whose copies follow each other
 * (fireSync / startSyncWithFragment). Gson skips both helpers (SkipDefaultsExclusion).
 */
public abstract class DefaultObservableAndSyncable<T extends DefaultObservableAndSyncable<T>>
    implements Serializable, DefaultSyncable.Target<T> {

  /**
   * Both helpers hold this model as their target, so notifyChanged() emits the model itself and
   * fireSync() sends it to the other copies.
   */
  @SuppressWarnings("unchecked")
  private transient DefaultObservable<T> mDefaultObservable = new DefaultObservable<>((T) this);
  @SuppressWarnings("unchecked")
  private transient DefaultSyncable<T> mDefaultSyncable = new DefaultSyncable<>((T) this);

  @SuppressWarnings("unchecked")
  private DefaultObservable<T> defaultObservable() {
    // Transient: absent after Java deserialization, and gson builds some models without
    // running initializers.
    if (mDefaultObservable == null) {
      mDefaultObservable = new DefaultObservable<>((T) this);
    }
    return mDefaultObservable;
  }

  @SuppressWarnings("unchecked")
  private DefaultSyncable<T> defaultSyncable() {
    // Same rebuild as for the observable; a rebuilt syncable has no subscription, so a copy
    // deserialized after startSync follows the others only once a start method is called again.
    if (mDefaultSyncable == null) {
      mDefaultSyncable = new DefaultSyncable<>((T) this);
    }
    return mDefaultSyncable;
  }

  public Observable<T> observable() {
    return defaultObservable().observable();
  }

  public void notifyChanged() {
    defaultObservable().notifyChanged();
  }

  public void notifyChanged(T target) {
    defaultObservable().notifyChanged(target);
  }

  public void fireSync() {
    defaultSyncable().fireSync();
  }

  /**
   * Both start methods feed the same syncable, which ignores a start while it is still syncing, so
   * a second call before DESTROY does nothing.
   */
  public void startSyncWithFragment(Observable<?> lifecycle) {
    defaultSyncable().startSync(lifecycle);
  }

  public void startSyncWithActivity(Observable<?> lifecycle) {
    defaultSyncable().startSync(lifecycle);
  }
}
