package com.velbeno.gifshow.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.widget.SwipeLayout;

/** Lets the user close an activity by swiping right: its content is moved into a SwipeLayout. */
public final class SwipeBack {

  private SwipeBack() {
  }

  public static SwipeLayout attach(Activity activity) {
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    SwipeLayout layout = new SwipeLayout(activity);
    while (decor.getChildCount() > 0) {
      View child = decor.getChildAt(0);
      decor.removeViewAt(0);
      layout.addView(child);
    }
    decor.addView(layout, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    return layout;
  }
}
