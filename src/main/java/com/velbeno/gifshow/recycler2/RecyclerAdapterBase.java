/*
 * An adapter base that keeps its items in a single ArrayList and offers chainable methods to
 * change it. The mutators send no change notifications, so callers must notify the adapter
 * themselves, as DiffUpdateUtil does through its update callback. getList returns the live list
 * that these methods change.
 */
package com.velbeno.gifshow.recycler2;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerAdapterBase<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public final List<T> mList;

    public RecyclerAdapterBase() {
        mList = new ArrayList<>();
    }

    public T getItem(int position) {
        // Out-of-range positions, including negative ones, return null instead of throwing.
        if (position < 0 || position >= mList.size()) {
            return null;
        }
        return mList.get(position);
    }

    public RecyclerAdapterBase<T, VH> add(@NonNull T item) {
        mList.add(item);
        return this;
    }

    public RecyclerAdapterBase<T, VH> add(int location, @NonNull T item) {
        // Unlike getItem, the index-based add, set and remove throw IndexOutOfBoundsException for
        // a location outside the list.
        mList.add(location, item);
        return this;
    }
    public RecyclerAdapterBase<T, VH> addAll(@NonNull T[] items) {
        mList.addAll(Arrays.asList(items));
        return this;
    }

    public RecyclerAdapterBase<T, VH> addAll(@NonNull Collection<T> values) {
        mList.addAll(values);
        return this;
    }

    public RecyclerAdapterBase<T, VH> set(int location, @NonNull T item) {
        mList.set(location, item);
        return this;
    }

    public RecyclerAdapterBase<T, VH> clear() {
        mList.clear();
        return this;
    }

    public boolean isEmpty() {
        return mList.isEmpty();
    }

    public RecyclerAdapterBase<T, VH> remove(int location) {
        mList.remove(location);
        return this;
    }

    public RecyclerAdapterBase<T, VH> remove(T item) {
        // Removes only the first item equal to the argument; if there is no such item, the list is
        // unchanged.
        mList.remove(item);
        return this;
    }

    public List<T> getList() {
        return mList;
    }

    public T getFirstItem() {
        return mList.isEmpty() ? null : mList.get(0);
    }

    public T getLastItem() {
        return mList.isEmpty() ? null : mList.get(mList.size() - 1);
    }

    public int getItemPosition(T value) {
        // Compares with equals and returns -1 when the value is absent.
        return mList.indexOf(value);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
