package com.velbeno.utility;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of candidates (urls, hosts ...) walked one after another: the current one is the entry at
 * the current position, and moveToNext steps to the following one.
 */
public class Switcher<T> {

  private final List<T> mItems = new ArrayList<>();
  private int mCurrentPosition;

  public void append(List<T> items) {
    mItems.addAll(items);
  }

  public int size() {
    return mItems.size();
  }

  public int getCurrentPosition() {
    return mCurrentPosition;
  }

  /** The entry at the current position; null once the position has passed the last entry. */
  public T getCurrent() {
    return mCurrentPosition < mItems.size() ? mItems.get(mCurrentPosition) : null;
  }

  public void moveToNext() {
    mCurrentPosition++;
  }
}
