package com.kwai.yoda.view;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/**
 * Resizes a view to the bottom of the visible window frame whenever the global layout changes,
 * e.g. when the soft keyboard is shown or hidden.
 * */
public class AndroidBug5497Workaround {
    // To use this class, invoke assistActivity() with the view to resize.

    public static void assistActivity(View content) {
        // The instance is not kept here; the global layout listener registered in the constructor
        // holds it for as long as the view tree lives.
        new AndroidBug5497Workaround(content);
    }

    public int usableHeightPrevious;
    public View mChildOfContent;
    public ViewGroup.LayoutParams frameLayoutParams;

    public AndroidBug5497Workaround(View content) {
        // With a null view nothing is registered, and the instance never resizes anything.
        if (content != null) {
            mChildOfContent = content;
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                public void onGlobalLayout() {
                    possiblyResizeChildOfContent();
                }
            });
            frameLayoutParams = mChildOfContent.getLayoutParams();
        }
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // The guard stops a loop, because requestLayout triggers another global layout pass.
        // usableHeightPrevious starts at 0, so the first nonzero reading always applies.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            // apply the new height
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // This is the bottom edge of the visible frame, not its height. For example, on a 1920px
        // window with an 800px keyboard it returns 1120.
        return r.bottom;

    }
}
