package com.velbeno.gifshow.prettify.v4.magic.filter;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Swipes over the space above the prettify panel change the filter: to the left the next one, to
 * the right the previous one. Taps go on to the view's click listener.
 */
public final class FilterGestureHelper {

    private FilterGestureHelper() {
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void bindSwipeFilterGesture(FilterFragment fragment, View touchView) {
        if (fragment == null || touchView == null) {
            return;
        }
        GestureDetector detector = new GestureDetector(touchView.getContext(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                        if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                            return false;
                        }
                        fragment.switchFilter(velocityX < 0);
                        return true;
                    }
                });
        touchView.setOnTouchListener((v, event) -> detector.onTouchEvent(event));
    }
}
