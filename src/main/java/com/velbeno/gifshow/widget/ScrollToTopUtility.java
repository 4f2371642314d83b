/*
 * Walks the activity's content view depth first, in child order, for the first visible list or
 * scroll view and sends it to its top. Lists jump there and scroll views scroll smoothly. When
 * nothing is found, nothing happens.
 */
package com.velbeno.gifshow.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

/** Scrolls a screen's list back to its top: the first shown scrolling view of the activity's content. */
public final class ScrollToTopUtility {

  private ScrollToTopUtility() {
  }

  public static void scrollToTop(Activity activity) {
    View content = activity.findViewById(android.R.id.content);
    View scrollable = findScrollable(content);
    if (scrollable instanceof RecyclerView) {
      ((RecyclerView) scrollable).scrollToPosition(0);
    } else if (scrollable instanceof AbsListView) {
      ((AbsListView) scrollable).setSelection(0);
    } else if (scrollable instanceof ScrollView) {
      ((ScrollView) scrollable).smoothScrollTo(0, 0);
    } else if (scrollable instanceof NestedScrollView) {
      ((NestedScrollView) scrollable).smoothScrollTo(0, 0);
    }
  }

  private static View findScrollable(View view) {
    // A view that is not visible hides its whole subtree, so its children are not searched.
    if (view == null || view.getVisibility() != View.VISIBLE) {
      return null;
    }
    if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
        || view instanceof NestedScrollView) {
      // The search stops at the first match, so a list nested inside a matched scroll view is
      // never reached.
      return view;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        View found = findScrollable(group.getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
