/*
 * Small Rx helpers for replacing a subscription and for tying a model's stream to a fragment's
 * life.
 */
package com.velbeno.gifshow.util;

import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.recycler.BaseFragmentInterface;

import com.model.core.base.sync.observable.ObservableModel;

import com.trello.rxlifecycle3.RxLifecycle;
import com.google.common.base.Function;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

public class RxObservableUtils {
    public static final void dispose(Disposable disposable) {
        // Tolerates null and skips a handle that is already disposed.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static final Disposable observe(Disposable disposable, Function<Void, Disposable> function) {
        dispose(disposable);
        // The function gets null as its only input and returns the new handle, which replaces the
        // disposed one at the caller.
        return function.apply(null);
    }

    public static final <T extends ObservableModel> Observable<T> observeOnFragment(T viewModel, BaseFragmentInterface fragment) {
        // The stream ends when the fragment reaches DESTROY.
        return viewModel.observable().compose(RxLifecycle.bindUntilEvent(fragment.lifecycle(), FragmentEvent.DESTROY));
    }
}
