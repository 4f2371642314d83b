package com.velbeno.gifshow.v3.mixed.model;

import com.model.core.base.sync.observable.ObservableModel;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * The drag of one of a track's clip handles, announced to its observers each time it changes:
 * which track, which handle (left = clip start), and whether the drag goes on (true) or has ended
 * (false). The timeline sets the fields and calls notifyChanged().
 */
public class DragStatus implements ObservableModel<DragStatus> {
  public MixVideoTrack mTrack;
  public boolean mIsLeft;
  public boolean mIsDragging;

  private final PublishSubject<DragStatus> mChanges = PublishSubject.create();

  @Override
  public Observable<DragStatus> observable() {
    return mChanges;
  }

  public void notifyChanged() {
    mChanges.onNext(this);
  }
}
