/*
 * Implements PageList as a list that is always empty and ignores every write and observer call.
 * Counts are 0, isEmpty is true, hasMore is false, item and page lookups give null, and the list
 * getters give immutable empty lists. PageListDelegate selects it whenever no real list is set, so
 * forwarded calls need no null checks.
 */
package com.velbeno.gifshow.page.delegate;

import com.velbeno.gifshow.page.PageList;
import com.velbeno.gifshow.page.PageListObserver;

import app.page.list.PageListUtils;

import java.util.Collections;
import java.util.List;

public final class NOEPageList implements PageList {
    public void add(int pos, Object obj) {
    }

    public void add(Object obj) {
    }

    public void addAll(int pos, List list) {
    }

    public void addAll(List items) {
    }

    public void allNewList(List newItems) {
    }

    public void beginModifyTransaction() {
    }

    public void clear() {
    }

    public void endModifyTransaction() {
    }

    public int getCount() {
        return 0;
    }

    public Object getItem(int position) {
        // Returns null for any position instead of throwing, even though getCount() is 0.
        return null;
    }

    public List getItems() {
        return Collections.emptyList();
    }

    public Object getLatestPage() {
        return null;
    }

    public List getOriginItems() {
        return Collections.emptyList();
    }

    public boolean hasMore() {
        return false;
    }

    public void invalidate() {
    }

    public boolean isEmpty() {
        return true;
    }

    public void load() {
    }

    public void refresh() {
    }

    public void registerObserver(PageListObserver observer) {
    }

    public void release() {
        // The only method with an effect: it reports this list to PageListUtils.onPageListChanged.
        PageListUtils.onPageListChanged(this);
    }

    public boolean remove(Object obj) {
        return false;
    }

    public boolean removeAll(List items) {
        return false;
    }

    public void replaceItem(int position, Object newItem) {
    }

    public void set(int position, Object newItem) {
    }

    public void unregisterObserver(PageListObserver observer) {
    }
}
