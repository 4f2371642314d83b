package com.kwai.yoda.slide;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.widget.SwipeLayout;

/**
 * The swipe-back of a web page's activity: the app's SwipeLayout put around the activity's
 * content, closing it on a right swipe while enabled (a page may turn it off).
 */
public class SwipeBackLayout extends SwipeLayout {

  public SwipeBackLayout(Context context) {
    super(context);
  }

  /** Moves the activity's content into this layout. */
  public void attachToActivity(Activity activity) {
    ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
    while (decor.getChildCount() > 0) {
      View child = decor.getChildAt(0);
      decor.removeViewAt(0);
      addView(child);
    }
    decor.addView(this, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public void setSwipeBackEnable(boolean enable) {
    setEnabled(enable);
  }
}
