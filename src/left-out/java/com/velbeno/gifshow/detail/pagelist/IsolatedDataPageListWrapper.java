/*
 * Serves a page list's items through a private copy, optionally narrowed by a predicate.
 * Construction copies the source items, filters them, then registers an observer on the source.
 * Each finished load of the source replaces the copy with the source's current items and
 * refilters, dropping local edits. Writes change the copy and, only when mModifyOriginDataAlso is
 * true, are passed to the wrapped list first. Call unRegisterObserver to stop this syncing.
 */
package com.velbeno.gifshow.detail.pagelist;

import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;
import com.velbeno.gifshow.page.wrapper.PageListWrapper;

import app.page.list.PageListObserverUtils;
import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IsolatedDataPageListWrapper<PAGE, MODEL> extends PageListWrapper<PAGE, MODEL> {
    /**
     * The other callbacks hand the observer itself, not the wrapper, to PageListObserverUtils.
     */
    public final PageListObserver mObserver = new PageListObserver() {
        @Override
        public void onStartLoading(boolean isEmpty, boolean isFirstPage) {
            PageListObserverUtils.notifyRefreshFinished(this, isEmpty, isFirstPage);
        }

        @Override
        public void onFinishLoading(boolean isEmpty, boolean isFirstPage) {
            // Clearing first keeps the copy from collecting duplicates across repeated loads.
            IsolatedDataPageListWrapper.this.mItems.clear();
            IsolatedDataPageListWrapper.this.mItems.addAll(IsolatedDataPageListWrapper.this.getOriginPageList().getItems());
            IsolatedDataPageListWrapper.this.filterPageList();
        }

        @Override
        public void onError(boolean isEmpty, Throwable er) {
            PageListObserverUtils.notifyLoadError(this, isEmpty, er);
        }

        @Override
        public void onPageListDataModified(boolean isPartial) {
            PageListObserverUtils.notifyLoading(this, isPartial);
        }
    };
    /**
     * Null means no filtering; only the two-argument constructor sets it, before the first filter
     * pass.
     */
    public Predicate<MODEL> mPredicate = null;
    public boolean mModifyOriginDataAlso = false;
    /**
     * Field initializers run right after super(list), so this list exists before either
     * constructor fills it.
     */
    public final List<MODEL> mItems = new ArrayList<>();

    public IsolatedDataPageListWrapper(PageList<PAGE, MODEL> list) {
        super(list);
        this.mItems.addAll(list.getItems());
        filterPageList();
        list.registerObserver(this.mObserver);
    }

    public IsolatedDataPageListWrapper(PageList<PAGE, MODEL> list, Predicate<MODEL> predicate) {
        super(list);
        this.mPredicate = predicate;
        this.mItems.addAll(list.getItems());
        filterPageList();
        list.registerObserver(this.mObserver);
    }

    /**
     * Removes in place every item the predicate rejects, e.g. a predicate keeping even numbers
     * turns [1, 2, 3, 4] into [2, 4].
     */
    private void filterPageList() {
        if (this.mPredicate != null) {
            Iterator<MODEL> it = this.mItems.iterator();
            while (it.hasNext()) {
                if (!this.mPredicate.apply(it.next())) {
                    it.remove();
                }
            }
        }
    }

    public void unRegisterObserver() {
        getOriginPageList().unregisterObserver(this.mObserver);
    }

    @Override
    public void add(MODEL model) {
        // Single adds skip filtering, so a rejected item stays until the next addAll, allNewList
        // or finished load.
        if (this.mModifyOriginDataAlso) {
            super.add(model);
        }
        this.mItems.add(model);
    }

    @Override
    public void add(int index, MODEL item) {
        if (this.mModifyOriginDataAlso) {
            super.add(index, item);
        }
        this.mItems.add(index, item);
    }

    @Override
    public void addAll(List<MODEL> items) {
        if (this.mModifyOriginDataAlso) {
            super.addAll(items);
        }
        this.mItems.addAll(items);
        // Filtering runs over the whole copy, so it also drops earlier single-added items that
        // fail the predicate.
        filterPageList();
    }

    @Override
    public void allNewList(List<MODEL> items) {
        if (this.mModifyOriginDataAlso) {
            super.allNewList(items);
        }
        this.mItems.clear();
        this.mItems.addAll(items);
        filterPageList();
    }

    @Override
    public void clear() {
        if (this.mModifyOriginDataAlso) {
            super.clear();
        }
        this.mItems.clear();
    }

    @Override
    public int getCount() {
        return this.mItems.size();
    }

    @Override
    public MODEL getItem(int index) {
        return this.mItems.get(index);
    }

    @Override
    public List<MODEL> getItems() {
        List<MODEL> list = new ArrayList<>(this.mItems.size());
        list.addAll(this.mItems);
        return list;
    }

    @Override
    public List<MODEL> getOriginItems() {
        return this.mItems;
    }

    @Override
    public boolean remove(MODEL item) {
        if (this.mModifyOriginDataAlso) {
            super.remove(item);
        }
        return this.mItems.remove(item);
    }

    @Override
    public boolean removeAll(List<MODEL> items) {
        if (this.mModifyOriginDataAlso) {
            super.removeAll(items);
        }
        return this.mItems.removeAll(items);
    }

    @Override
    public void replaceItem(int index, MODEL model) {
        // Acts only on the copy whatever mModifyOriginDataAlso says; an index outside 0..count-1
        // is ignored rather than thrown.
        if (index >= 0 && getCount() > index) {
            this.mItems.remove(index);
            this.mItems.add(index, model);
        }
    }

    @Override
    public void set(int index, MODEL item) {
        if (this.mModifyOriginDataAlso) {
            super.set(index, item);
        }
        // An index outside the copy's range throws IndexOutOfBoundsException from ArrayList.set.
        this.mItems.set(index, item);
    }

    public void setModifyOriginDataAlso(boolean mModifyOriginDataAlso) {
        this.mModifyOriginDataAlso = mModifyOriginDataAlso;
    }

    public boolean getModifyOriginDataAlso() {
        return this.mModifyOriginDataAlso;
    }
}
