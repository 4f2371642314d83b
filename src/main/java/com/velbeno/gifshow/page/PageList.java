/*
 * Contract for a paged, observable item list: editing items, the latest loaded page, paging state,
 * and load, refresh, invalidate and release; observer registration and transactions come from
 * PageListNotifier.
 */
package com.velbeno.gifshow.page;

import java.util.List;

public interface PageList<PAGE, MODEL>
extends PageListNotifier {
    public void add(int index, MODEL item);

    public void add(MODEL item);

    public void addAll(int index, List<MODEL> items);

    public void addAll(List<MODEL> items);

    public void allNewList(List<MODEL> items);

    public void clear();

    public int getCount();

    public MODEL getItem(int index);

    public List<MODEL> getItems();

    public PAGE getLatestPage();

    /**
     * In RetrofitPageList this is the live backing list, while getItems returns a copy.
     */
    public List<MODEL> getOriginItems();

    public boolean hasMore();

    public void invalidate();

    public boolean isEmpty();

    public void load();

    public void refresh();

    public void release();

    public boolean remove(MODEL item);

    public boolean removeAll(List<MODEL> items);

    public void replaceItem(int index, MODEL item);

    public void set(int index, MODEL item);
}
