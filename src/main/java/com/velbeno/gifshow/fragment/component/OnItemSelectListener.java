package com.velbeno.gifshow.fragment.component;

/** Told when an item of a list is selected, or selected again while it already is. */
public interface OnItemSelectListener<T> {
  void onItemSelect(T item);

  void onItemReSelect(T item);
}
