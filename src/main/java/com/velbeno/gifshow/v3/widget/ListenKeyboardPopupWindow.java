/*
 * Shows a zero-width, full-height popup over the activity's decor view so that its window resizes
 * with the soft keyboard. Each global layout of its content view measures how far the visible
 * frame's bottom sits above the screen's bottom, and reports that height to the listener only when
 * it changes. Set the listener, then call show once the activity's window is attached.
 */
package com.velbeno.gifshow.v3.widget;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * An empty, full-height popup over the activity that resizes with the soft keyboard: the rows the
 * keyboard covers at the bottom of the screen give its height, told to the listener whenever it
 * changes (0 means hidden).
 */
public class ListenKeyboardPopupWindow extends PopupWindow
        implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardVisibilityListener {
        void onKeyboardHide();

        void onKeyboardShow(int keyboardHeight);
    }

    private final Activity mActivity;
    private final View mContentView;
    private OnKeyboardVisibilityListener mListener;
    private int mKeyboardHeight;

    public ListenKeyboardPopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        mContentView = new View(activity);
        setContentView(mContentView);
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0));
        // ADJUST_RESIZE makes the popup's window shrink when the keyboard opens, which moves the
        // visible frame's bottom and triggers onGlobalLayout.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public ListenKeyboardPopupWindow setOnKeyboardVisibilityListener(OnKeyboardVisibilityListener listener) {
        mListener = listener;
        return this;
    }

    /** Starts listening; needs the activity's window to be attached. */
    public void show() {
        View parent = mActivity.getWindow().getDecorView();
        // Without the decor view's window token nothing is shown, so show must be called again
        // once the window is attached.
        if (!isShowing() && parent.getWindowToken() != null) {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        mContentView.getWindowVisibleDisplayFrame(visible);
        // For example, a screen height of 2400 with a visible bottom of 1500 gives 900; a bottom
        // below the screen height is clamped to 0.
        int keyboardHeight = Math.max(0, mActivity.getResources().getDisplayMetrics().heightPixels - visible.bottom);
        // The stored height starts at 0, so a first layout with no keyboard reports nothing.
        if (keyboardHeight == mKeyboardHeight) {
            return;
        }
        // Stored even without a listener, so a listener set later hears only the next change.
        mKeyboardHeight = keyboardHeight;
        if (mListener == null) {
            return;
        }
        if (keyboardHeight > 0) {
            mListener.onKeyboardShow(keyboardHeight);
        } else {
            mListener.onKeyboardHide();
        }
    }
}
