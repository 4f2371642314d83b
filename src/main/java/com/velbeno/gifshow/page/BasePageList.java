/*
 * Keeps a page list's items in memory and turns each change into an observer notice through a
 * PageListNotifyManager. Appends, inserts, set and successful removals report a partial change,
 * while allNewList and clear report a full one. Between beginModifyTransaction and
 * endModifyTransaction the per-change notices are held back, and the end sends a single full
 * notice. When the last observer unregisters, release runs.
 */
package com.velbeno.gifshow.page;

import androidx.annotation.NonNull;

import app.page.list.PageListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePageList<PAGE, MODEL>
implements PageList<PAGE, MODEL> {
    public final List<MODEL> mItems = new ArrayList<>();
    public final PageListNotifyManager mNotifyManager = new PageListNotifyManager();

    public BasePageList() {
    }

    @Override
    public void add(MODEL item) {
        this.mItems.add(item);
        this.mNotifyManager.notifyDataChanged(false);
    }

    @Override
    public void add(int index, MODEL item) {
        this.mItems.add(index, item);
        this.mNotifyManager.notifyDataChanged(false);
    }

    @Override
    public void addAll(List<MODEL> list) {
        this.mItems.addAll(list);
        this.mNotifyManager.notifyDataChanged(false);
    }

    @Override
    public void addAll(int index, List<MODEL> list) {
        this.mItems.addAll(index, list);
        this.mNotifyManager.notifyDataChanged(false);
    }

    /**
     * Clears and then adds, so the list ends as exactly the given items with one full-change
     * notice for both steps.
     */
    @Override
    public void allNewList(List<MODEL> list) {
        this.mItems.clear();
        this.mItems.addAll(list);
        this.mNotifyManager.notifyDataChanged(true);
    }

    @Override
    public final void beginModifyTransaction() {
        this.mNotifyManager.beginModifyTransaction();
    }

    @Override
    public void clear() {
        this.mItems.clear();
        this.mNotifyManager.notifyDataChanged(true);
    }

    @Override
    public final void endModifyTransaction() {
        this.mNotifyManager.endModifyTransaction();
    }

    @Override
    public int getCount() {
        return this.mItems.size();
    }

    @Override
    public MODEL getItem(int index) {
        // Throws for an index outside 0..count-1, as List.get does.
        return this.mItems.get(index);
    }

    @Override
    public List<MODEL> getItems() {
        // Returns a copy, so callers can iterate or change it without touching mItems or bypassing
        // notifications.
        ArrayList<MODEL> arrayList = new ArrayList<MODEL>(this.mItems.size());
        arrayList.addAll(this.mItems);
        return arrayList;
    }

    @Override
    public boolean isEmpty() {
        return this.mItems.isEmpty();
    }

    @Override
    public final void registerObserver(@NonNull PageListObserver pageListObserver) {
        this.mNotifyManager.registerObserver(pageListObserver);
    }

    @Override
    public void release() {
        PageListUtils.onPageListChanged(this);
    }

    @Override
    public boolean remove(MODEL item) {
        // Removes only the first equal item; nothing is sent when none matched.
        boolean removed = this.mItems.remove(item);
        if (removed) {
            this.mNotifyManager.notifyDataChanged(false);
        }
        return removed;
    }

    @Override
    public boolean removeAll(List<MODEL> list) {
        boolean removed = this.mItems.removeAll(list);
        if (removed) {
            this.mNotifyManager.notifyDataChanged(false);
        }
        return removed;
    }

    @Override
    public void set(int index, MODEL item) {
        this.mItems.set(index, item);
        this.mNotifyManager.notifyDataChanged(false);
    }

    @Override
    public final void unregisterObserver(PageListObserver pageListObserver) {
        this.mNotifyManager.unregisterObserver(pageListObserver);
        // Removing the last observer triggers release(), which subclasses override, e.g. to
        // dispose a running load.
        if (this.mNotifyManager.isEmpty()) {
            this.release();
        }
    }
}
