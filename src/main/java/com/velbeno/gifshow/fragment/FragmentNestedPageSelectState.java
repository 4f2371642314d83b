/*
 * Decides whether a fragment is truly selected by walking from it up through every ancestor
 * fragment. Each level that is a SelectablePage must report itself selected, and levels that are
 * not are passed over. A one-off check reads the current values, and the observable forms merge
 * every level's selection stream into a single boolean.
 */
package com.velbeno.gifshow.fragment;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import androidx.annotation.NonNull;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class FragmentNestedPageSelectState {
  public final String TAG = "FragmentSelect";

  @NonNull
  public final Fragment mFragment;

  public FragmentNestedPageSelectState(@NonNull Fragment fragment) {
    mFragment = fragment;
  }

  public boolean isFragmentReallySelected() {
    Fragment curFragment = mFragment;

    // Returns true when no fragment in the chain is a SelectablePage.
    while (curFragment != null) {
      if (curFragment instanceof SelectablePage) {
        SelectablePage selectablePage = (SelectablePage) curFragment;
        if (!selectablePage.isPageSelect()) {
          return false;
        }
      }

      curFragment = curFragment.getParentFragment();
    }

    return true;
  }

  public Observable<Boolean> observeFragmentReallySelectState() {
    // A destroyed fragment yields a single false and then completes.
    if (mFragment == null || mFragment.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
      return Observable.just(false);
    }

    List<Observable<Boolean>> observableList = new ArrayList<>();
    Fragment curFragment = mFragment;

    while (curFragment != null) {
      if (curFragment instanceof SelectablePage) {
        SelectablePage selectablePage = (SelectablePage) curFragment;
        // startWith seeds each stream with its current value, so combineLatest can emit at once
        // instead of waiting for every level to change.
        observableList.add(selectablePage.observePageSelectChanged().startWith(selectablePage.isPageSelect()));
      }

      curFragment = curFragment.getParentFragment();
    }

    // With an empty list combineLatest completes without emitting, which is what happens when no
    // level is a SelectablePage; distinctUntilChanged drops repeated results.
    Observable<Boolean> allObservable = Observable.combineLatest(observableList, objects -> {
      for (Object object : objects) {
        if (!Boolean.TRUE.equals(object)) {
          return false;
        }
      }

      return true;
    }).doOnNext(selected -> Log.d(TAG, "fragment changed " + selected))
            .distinctUntilChanged();

    // For an RxFragment the stream ends at its DESTROY event; otherwise it runs until the
    // subscriber disposes it.
    if (mFragment instanceof RxFragment) {
      return allObservable.takeUntil(
              ((RxFragment) mFragment).lifecycle().filter(fragmentEvent -> fragmentEvent == FragmentEvent.DESTROY)
      );
    }

    return allObservable;
  }

  public Observable<Boolean> observeFragmentReallySelectStateChanged() {
    // skip(1) drops the first combination built from the seeded values, leaving only later
    // changes.
    return observeFragmentReallySelectState().skip(1);
  }
}
