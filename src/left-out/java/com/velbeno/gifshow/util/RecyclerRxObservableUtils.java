/*
 * Refreshes one recycler row whenever a view model emits an update. The model first starts syncing
 * with the fragment's lifecycle, then any earlier subscription is disposed and a new one opened;
 * each update redraws the row and then reaches the caller's callback.
 */
package com.velbeno.gifshow.util;

import com.velbeno.gifshow.recycler.RecyclerFragmentInterface;

import com.model.core.base.sync.lifecycle.FragmentSyncable;
import com.model.core.base.sync.observable.ObservableModel;

import app.resources.strings.inject.core.ValueProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import io.reactivex.internal.functions.Functions;

public class RecyclerRxObservableUtils {
    public static final <T extends ObservableModel & FragmentSyncable> Disposable observeAndNotifyItemChanged(Disposable disposable, final T viewModel, final RecyclerFragmentInterface recyclerFragment, Consumer<T> syncFragment2CurrentDrawableState, Consumer<T> onNext, final ValueProvider<Integer> indexProvider) {
        // A null onNext becomes a no-op consumer, so the subscriber can call it on every update
        // without a check.
        final Consumer<T> realOnNext = onNext == null ? Functions.emptyConsumer() : onNext;
        ((FragmentSyncable) viewModel).startSyncWithFragment(recyclerFragment.lifecycle(), syncFragment2CurrentDrawableState);
        // Re-subscribe after disposing the previous subscription; each update refreshes the item at the provided index
        return RxObservableUtils.observe(disposable, ignored -> viewModel.observable().subscribe(update -> {
            // The index is read on each update rather than once at subscribe time, so a row that
            // has moved is still refreshed at its current position.
            recyclerFragment.getOriginAdapter().notifyItemChanged(indexProvider.get().intValue());
            realOnNext.accept((T) update);
        }));
    }
}
