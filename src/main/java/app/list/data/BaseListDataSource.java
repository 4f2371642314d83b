/*
 * Holds items in a list and notifies registered listeners through a DataChangedManager after each
 * change. add appends and sends reload false, while alter replaces the contents and sends reload
 * true.
 */
package app.list.data;

import androidx.annotation.NonNull;

import app.list.model.ListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaseListDataSource<E extends ListItem>
    implements ListDataSource<E> {
    public final List<E> mList = new ArrayList<>();

    public final DataChangedManager mManager = new DataChangedManager();

    public void add(@NonNull Collection<? extends E> collection) {
        mList.addAll(collection);
        // Listeners run synchronously after the list is updated, so they already see the new
        // items.
        mManager.onDataChanged(false);
    }

    public void alter(@NonNull Collection<? extends E> collection) {
        // Clearing first drops every earlier item. An empty collection leaves the list empty, but
        // listeners are still notified.
        mList.clear();
        mList.addAll(collection);
        mManager.onDataChanged(true);
    }

    public void registerDataChangedListener(DataChangedListener listener) {
        mManager.addListener(listener);
    }

    public void unregisterDataChangedLister(DataChangedListener listener) {
        mManager.removeListener(listener);
    }

    public int getSize() {
        throw null;
    }

    public E get(int position) {
        throw null;
    }

    @Override
    public List<E> getList() {
        throw null;
    }
}
