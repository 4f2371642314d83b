package com.velbeno.gifshow.recycler.widget;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A RecyclerView adapter over a list of items. With mDispatchModify (the default) a list view takes
 * the page list's own item list, so changes to the page list show in the adapter as they are;
 * without it (adapters that diff) the adapter keeps its own list.
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
    extends RecyclerView.Adapter<VH> {

  public final boolean mDispatchModify;
  public List<T> mList = new ArrayList<>();

  public BaseRecyclerAdapter() {
    this(true);
  }

  public BaseRecyclerAdapter(boolean dispatchModify) {
    mDispatchModify = dispatchModify;
  }

  /** Takes the given list as the adapter's list (not a copy); null empties it. */
  public BaseRecyclerAdapter<T, VH> setList(List<T> list) {
    mList = list == null ? new ArrayList<>() : list;
    return this;
  }

  public List<T> getList() {
    return mList;
  }

  /** Null for a position outside the list. */
  public T getItem(int position) {
    if (position < 0 || position >= mList.size()) {
      return null;
    }
    return mList.get(position);
  }

  public T getItemByPosition(int position) {
    return getItem(position);
  }

  /** -1 when the item is not in the list. */
  public int getItemPosition(T item) {
    return mList.indexOf(item);
  }

  public boolean isEmpty() {
    return mList.isEmpty();
  }

  public BaseRecyclerAdapter<T, VH> addAll(Collection<T> items) {
    mList.addAll(items);
    return this;
  }

  public BaseRecyclerAdapter<T, VH> clear() {
    mList.clear();
    return this;
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }
}
