package com.velbeno.utility;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * The view helpers that the swipe gestures, widgets and feed cards call under this name; the rest
 * (inflate ...) stands in ViewUtil.
 */
public class ViewUtils extends ViewUtil {

  /** Distance from the screen's edge inside which a touch counts as an edge touch, in pixels. */
  public static float getEdgeSlop(Context context) {
    return ViewConfiguration.get(context).getScaledEdgeSlop();
  }

  public static void setLayerType(View view, int layerType) {
    if (view.getLayerType() != layerType) {
      view.setLayerType(layerType, null);
    }
  }

  /** Whether the view, or a child of it under the point (x, y in the view's coordinates), can scroll. */
  public static boolean canChildScrollHorizontally(View view, int direction, int x, int y) {
    if (view.getVisibility() != View.VISIBLE) {
      return false;
    }
    if (view.canScrollHorizontally(direction)) {
      return true;
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      Rect rect = new Rect();
      for (int i = group.getChildCount() - 1; i >= 0; i--) {
        View child = group.getChildAt(i);
        child.getHitRect(rect);
        int childX = x + group.getScrollX();
        int childY = y + group.getScrollY();
        if (rect.contains(childX, childY)
            && canChildScrollHorizontally(child, direction, childX - child.getLeft(), childY - child.getTop())) {
          return true;
        }
      }
    }
    return false;
  }

  /** A view of no size, for a list item that shows nothing. */
  public static View emptyView(ViewGroup parent) {
    View view = new View(parent.getContext());
    view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    return view;
  }
}
