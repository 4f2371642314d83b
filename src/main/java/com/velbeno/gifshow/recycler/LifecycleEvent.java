package com.velbeno.gifshow.recycler;

import androidx.fragment.app.Fragment;

/**
 * A list fragment's lifecycle step as its subscribers see it: 1 resume, 2 unselect, 3 select,
 * 4 pause, 5 destroy, 6 loading started (with whether the first page loads), with the fragment it
 * happened to.
 */
public class LifecycleEvent {
  public final int mEvent;
  public final Fragment mFragment;
  public final boolean mFirstPage;

  public LifecycleEvent(int event, Fragment fragment) {
    this(event, fragment, false);
  }

  public LifecycleEvent(int event, Fragment fragment, boolean firstPage) {
    mEvent = event;
    mFragment = fragment;
    mFirstPage = firstPage;
  }
}
