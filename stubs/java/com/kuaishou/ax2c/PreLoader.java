// Stands in for the maker's layout preloading library (ax2c, not served): layouts are inflated ahead
// of use, one view per layout kept until it is taken or cleared.
package com.kuaishou.ax2c;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class PreLoader {

  private static final PreLoader INSTANCE = new PreLoader();

  private final SparseArray<View> mViews = new SparseArray<>();

  private PreLoader() {
  }

  public static PreLoader getInstance() {
    return INSTANCE;
  }

  /** Inflates each layout now and keeps the view for the next getOrWait of that layout. */
  public void preload(Context context, int[] layoutIds) {
    for (int layoutId : layoutIds) {
      synchronized (mViews) {
        if (mViews.get(layoutId) != null) {
          continue;
        }
      }
      View view = LayoutInflater.from(context).inflate(layoutId, null, false);
      synchronized (mViews) {
        mViews.put(layoutId, view);
      }
    }
  }

  /** As preload; {@code async} asks for the work off the caller's thread, done here at once. */
  public void preload(Context context, boolean async, int[] layoutIds) {
    preload(context, layoutIds);
  }

  /**
   * The preloaded view of the layout (taken out of the cache), or the layout inflated now when
   * none is kept.
   */
  public View getOrWait(Context context, int layoutId, ViewGroup container, boolean attachToRoot) {
    View view;
    synchronized (mViews) {
      view = mViews.get(layoutId);
      mViews.remove(layoutId);
    }
    if (view == null) {
      return LayoutInflater.from(context).inflate(layoutId, container, attachToRoot);
    }
    if (attachToRoot && container != null) {
      container.addView(view);
      return container;
    }
    return view;
  }

  /** Drops the views kept for the layouts. */
  public void clear(int[] layoutIds) {
    synchronized (mViews) {
      for (int layoutId : layoutIds) {
        mViews.remove(layoutId);
      }
    }
  }
}
