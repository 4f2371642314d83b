/*
 * Detects the soft keyboard showing or hiding by watching how tall the visible window frame of the
 * activity's content is on every global layout pass, and reports each change to a listener. The
 * constructor hooks a layout listener onto the first child of the content frame. Each pass runs
 * possiblyResizeChildOfContent, which compares the visible height with the root view height to
 * choose show or hide. mPreviousUsableHeight is the only state kept between passes, so repeated
 * passes at the same height stay silent.
 */
package com.velbeno.utility;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public class KeyboardHelperForFullScreen {
    public KeyboardWorkaroundListener mKeyboardListener;
    public View mChildOfContent;
    public int mPreviousUsableHeight;

    /**
     * The new helper is not stored anywhere; the layout listener registered on the view tree keeps
     * it alive.
     */
    public static void assistActivity(Activity activity, KeyboardWorkaroundListener listener) {
        new KeyboardHelperForFullScreen(activity, listener);
    }

    public KeyboardHelperForFullScreen(Activity activity, KeyboardWorkaroundListener listener) {
        mKeyboardListener = listener;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // setContentView must have run first, or the content frame has no child and the next line
        // throws.
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible frame excludes whatever covers the window, so it shrinks while the keyboard
        // is up.
        return (r.bottom - r.top);
    }

    public void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (mKeyboardListener == null) {
            return;
        }
        // The field starts at 0, so the first layout pass always reports one event.
        if (usableHeightNow != mPreviousUsableHeight) {
            int rootViewHeight = mChildOfContent.getRootView().getHeight();
            int heightDifference = (rootViewHeight - usableHeightNow);
            // A height loss of more than a quarter of the root view is taken as the keyboard
            if (heightDifference > (rootViewHeight / 4)) {
                mKeyboardListener.onKeyboardShow(heightDifference);
            } else {
                mKeyboardListener.onKeyboardHide();
            }
            mPreviousUsableHeight = usableHeightNow;
        }
    }

    public interface KeyboardWorkaroundListener {
        void onKeyboardShow(final int keyboardHeight);

        void onKeyboardHide();
    }
}
