/*
 * Fans list events out to registered observers: data changes, load start, load finish and errors.
 * Observers sit in a copy-on-write list, so each broadcast walks a snapshot and an observer may
 * register or unregister during a callback. Only data-change notices respect the transaction flag;
 * load and error notices always go out.
 */
package com.velbeno.gifshow.page;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PageListNotifyManager
implements PageListNotifier {
    /**
     * Not nested: a second begin equals one, and the first end closes the transaction.
     */
    public boolean mInTransaction;
    public final List<PageListObserver> mObservers = new CopyOnWriteArrayList<PageListObserver>();

    public final void clearObservers() {
        this.mObservers.clear();
    }

    @Override
    public void beginModifyTransaction() {
        this.mInTransaction = true;
    }

    @Override
    public void endModifyTransaction() {
        this.mInTransaction = false;
        // The end always sends one full-change notice, even when nothing changed inside the
        // transaction.
        this.notifyDataChanged(true);
    }

    public boolean isEmpty() {
        return this.mObservers.isEmpty();
    }

    public void notifyDataChanged(boolean changedAll) {
        if (this.mInTransaction) {
            return;
        }
        Iterator<PageListObserver> iterator = this.mObservers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onPageListDataModified(changedAll);
        }
    }

    public void notifyError(boolean firstPage, Throwable throwable) {
        Iterator<PageListObserver> iterator = this.mObservers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onError(firstPage, throwable);
        }
    }

    public void notifyFinishLoading(boolean firstPage, boolean fromCache) {
        Iterator<PageListObserver> iterator = this.mObservers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onFinishLoading(firstPage, fromCache);
        }
    }

    public void notifyStartLoading(boolean firstPage, boolean fromCache) {
        Iterator<PageListObserver> iterator = this.mObservers.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStartLoading(firstPage, fromCache);
        }
    }

    @Override
    public void registerObserver(PageListObserver pageListObserver) {
        // Duplicate registration is ignored, so each observer receives each event once.
        if (!this.mObservers.contains(pageListObserver)) {
            this.mObservers.add(pageListObserver);
        }
    }

    @Override
    public void unregisterObserver(PageListObserver pageListObserver) {
        this.mObservers.remove(pageListObserver);
    }
}
