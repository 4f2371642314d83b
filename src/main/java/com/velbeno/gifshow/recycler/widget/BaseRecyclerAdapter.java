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

  public void add(int position, T item) {
    mList.add(position, item);
    notifyItemInserted(position);
  }

  public void set(int position, T item) {
    mList.set(position, item);
    notifyItemChanged(position);
  }

  /**
   * Replaces the item and rebinds its row; with {@code animate} false the row is rebound in place
   * (a change with a payload), without the change animation.
   */
  public void setItem(int position, T item, boolean animate) {
    mList.set(position, item);
    if (animate) {
      notifyItemChanged(position);
    } else {
      notifyItemChanged(position, item);
    }
  }

  /** Replaces the item only: the caller refreshes the row itself. */
  public void setWithoutItemChange(int position, T item) {
    mList.set(position, item);
  }

  public T remove(int position) {
    T item = mList.remove(position);
    notifyItemRemoved(position);
    return item;
  }

  @Override
  public int getItemCount() {
    return mList.size();
  }
}
