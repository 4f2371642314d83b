/*
 * Forwards every PageList call to whichever list is currently selected, falling back to the no-op
 * NOEPageList when none is. Outside observers join one PageListDelegateObserver instead of a
 * backing list. setSelectPageList moves that one fan-out observer from the old list to the new
 * one, so observers keep getting events across switches without registering again. First-page and
 * loading state are read only from RetrofitPageList instances.
 */
package com.velbeno.gifshow.page.delegate;

import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;
import com.velbeno.gifshow.page.RetrofitPageList;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class PageListDelegate<PAGE, MODEL> implements PageList<PAGE, MODEL> {
    public final NOEPageList mNOE = new NOEPageList();
    @NonNull
    public PageList<PAGE, MODEL> mCurrent = noePageList();
    @NonNull
    public final PageListDelegateObserver mPageListObserver = new PageListDelegateObserver();

    @NonNull
    private <P, M> PageList<P, M> noePageList() {
        return this.mNOE;
    }

    public final void add(MODEL item) {
        this.mCurrent.add(item);
    }

    public final void add(int position, MODEL newItem) {
        this.mCurrent.add(position, newItem);
    }

    public final void addAll(List<MODEL> items) {
        this.mCurrent.addAll(items);
    }

    public void addAll(int position, List<MODEL> items) {
        this.mCurrent.addAll(position, items);
    }

    public final void allNewList(List<MODEL> newItems) {
        this.mCurrent.allNewList(newItems);
    }

    public final void beginModifyTransaction() {
        this.mCurrent.beginModifyTransaction();
    }

    public final void clear() {
        this.mCurrent.clear();
    }

    public final void endModifyTransaction() {
        this.mCurrent.endModifyTransaction();
    }

    public final int getCount() {
        return this.mCurrent.getCount();
    }

    public final MODEL getItem(int position) {
        return this.mCurrent.getItem(position);
    }

    public final List<MODEL> getItems() {
        return this.mCurrent.getItems();
    }

    public final PAGE getLatestPage() {
        return this.mCurrent.getLatestPage();
    }

    public final List<MODEL> getOriginItems() {
        return this.mCurrent.getOriginItems();
    }

    public final boolean hasMore() {
        return this.mCurrent.hasMore();
    }

    public final void invalidate() {
        this.mCurrent.invalidate();
    }

    public final boolean isEmpty() {
        return this.mCurrent.isEmpty();
    }

    /**
     * Only a RetrofitPageList can answer; any other list, the no-op one included, gives false, and
     * isLoading follows the same rule.
     */
    public final boolean isFirstPage() {
        PageList<PAGE, MODEL> pageList = this.mCurrent;
        if (pageList instanceof RetrofitPageList) {
            return ((RetrofitPageList) pageList).isFirstPage();
        }
        return false;
    }

    public final boolean isLoading() {
        PageList<PAGE, MODEL> pageList = this.mCurrent;
        if (pageList instanceof RetrofitPageList) {
            return ((RetrofitPageList) pageList).isLoading();
        }
        return false;
    }

    /**
     * Compares identity with the current selection, not equality.
     */
    public final boolean isSelectedPageList(@NonNull PageList<PAGE, MODEL> pageList) {
        return this.mCurrent == pageList;
    }

    public final void load() {
        this.mCurrent.load();
    }

    /**
     * Registers the new list before unregistering the old, and skips the unregister when both are
     * the same list, so selecting list A again leaves A observed instead of detached; the no-op
     * list is never registered with.
     */
    public void onPageListSelected(@NonNull PageList<PAGE, MODEL> selecting, @NonNull PageList<PAGE, MODEL> unSelecting) {
        if (selecting != this.mNOE) {
            selecting.registerObserver(this.mPageListObserver);
        }
        if (unSelecting != this.mNOE && unSelecting != selecting) {
            unSelecting.unregisterObserver(this.mPageListObserver);
        }
    }

    public void refresh() {
        this.mCurrent.refresh();
    }

    /**
     * Adds to the fan-out observer, not to mCurrent, so the observer survives later list switches.
     */
    public final void registerObserver(@NonNull PageListObserver observer) {
        this.mPageListObserver.add(observer);
    }

    public void release() {
        this.mCurrent.release();
    }

    public final boolean remove(MODEL o) {
        return this.mCurrent.remove(o);
    }

    public final boolean removeAll(List<MODEL> o) {
        return this.mCurrent.removeAll(o);
    }

    public final void replaceItem(int position, MODEL newItem) {
        this.mCurrent.replaceItem(position, newItem);
    }

    public final void set(int position, MODEL newItem) {
        this.mCurrent.set(position, newItem);
    }

    public final void setSelectPageList(PageList<PAGE, MODEL> pageList) {
        // Kept so onPageListSelected can detach the fan-out from it; e.g. switching from A to null
        // selects the no-op list, registers nothing and unregisters A.
        PageList<PAGE, MODEL> old = this.mCurrent;
        if (pageList == null) {
            pageList = noePageList();
        }
        this.mCurrent = pageList;
        onPageListSelected(this.mCurrent, old);
    }

    public final void unregisterObserver(@NonNull PageListObserver observer) {
        this.mPageListObserver.remove(observer);
    }
}
