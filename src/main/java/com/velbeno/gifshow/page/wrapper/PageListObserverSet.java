/*
 * Groups observers behind one PageListObserver, so a single registration on a page list reaches
 * all of them; each callback is relayed to every member.
 */
package com.velbeno.gifshow.page.wrapper;

import com.velbeno.gifshow.page.PageListObserver;

import java.util.HashSet;
import java.util.Set;

public class PageListObserverSet implements PageListObserver {
    /**
     * A HashSet: adding an observer twice keeps one entry, removing an absent one does nothing,
     * and callbacks reach members in hash order, not registration order.
     */
    public final Set<PageListObserver> mSet = new HashSet();

    public void add(PageListObserver listener) {
        this.mSet.add(listener);
    }

    public void remove(PageListObserver listener) {
        this.mSet.remove(listener);
    }

    public void onError(boolean isFirstPage, Throwable error) {
        for (PageListObserver l : this.mSet) {
            l.onError(isFirstPage, error);
        }
    }

    public void onFinishLoading(boolean isEmpty, boolean isFirstPage) {
        for (PageListObserver l : this.mSet) {
            l.onFinishLoading(isEmpty, isFirstPage);
        }
    }

    public void onPageListDataModified(boolean loading) {
        for (PageListObserver l : this.mSet) {
            l.onPageListDataModified(loading);
        }
    }

    public void onStartLoading(boolean empty, boolean isFirstPage) {
        for (PageListObserver l : this.mSet) {
            l.onStartLoading(empty, isFirstPage);
        }
    }
}
