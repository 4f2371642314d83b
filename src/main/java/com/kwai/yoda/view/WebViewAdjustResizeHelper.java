package com.kwai.yoda.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Keeps a web page above the soft keyboard in a full-screen window, where adjustResize does not
 * work: the content is made as tall as the part of the window still visible.
 */
public final class WebViewAdjustResizeHelper {
  private final View mChild;
  private int mUsableHeightPrevious;

  private WebViewAdjustResizeHelper(Activity activity) {
    FrameLayout content = activity.findViewById(android.R.id.content);
    mChild = content.getChildAt(0);
    if (mChild != null) {
      mChild.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }
  }

  public static void assistActivity(Activity activity) {
    new WebViewAdjustResizeHelper(activity);
  }

  private void possiblyResizeChildOfContent() {
    Rect r = new Rect();
    mChild.getWindowVisibleDisplayFrame(r);
    int usableHeightNow = r.bottom - r.top;
    if (usableHeightNow != mUsableHeightPrevious) {
      ViewGroup.LayoutParams params = mChild.getLayoutParams();
      params.height = usableHeightNow;
      mChild.requestLayout();
      mUsableHeightPrevious = usableHeightNow;
    }
  }
}
