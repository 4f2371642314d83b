/*
 * Relays each PageListObserver callback to every observer in mObservers. The field holds the
 * shared empty set while nothing is registered and a set from Sets.b() once an observer is added.
 */
package com.velbeno.gifshow.page.delegate;

import com.google.common.collect.Sets;
import com.velbeno.gifshow.page.PageListObserver;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.Set;

public final class PageListDelegateObserver implements PageListObserver {
    public Set<PageListObserver> mObservers = Collections.emptySet();

    public void add(@NonNull PageListObserver listener) {
        if (this.mObservers.isEmpty()) {
            // The shared set from Collections.emptySet() rejects adds, so it is replaced before
            // the first observer goes in.
            this.mObservers = Sets.b();
        }
        this.mObservers.add(listener);
    }

    public void onError(boolean isFirstPage, Throwable error) {
        for (PageListObserver l : this.mObservers) {
            l.onError(isFirstPage, error);
        }
    }

    public void onFinishLoading(boolean isEmpty, boolean isFirstPage) {
        for (PageListObserver l : this.mObservers) {
            l.onFinishLoading(isEmpty, isFirstPage);
        }
    }

    public void onPageListDataModified(boolean loading) {
        for (PageListObserver l : this.mObservers) {
            l.onPageListDataModified(loading);
        }
    }

    public void onStartLoading(boolean empty, boolean isFirstPage) {
        for (PageListObserver l : this.mObservers) {
            l.onStartLoading(empty, isFirstPage);
        }
    }

    /**
     * Returns false without touching the set when nothing is registered; removing the last
     * observer puts the shared empty set back, so the next add replaces it again.
     */
    public boolean remove(@NonNull PageListObserver listener) {
        boolean result = false;
        if (this.mObservers.isEmpty()) {
            return false;
        }
        result = this.mObservers.remove(listener);
        if (this.mObservers.isEmpty()) {
            this.mObservers = Collections.emptySet();
        }
        return result;
    }
}
