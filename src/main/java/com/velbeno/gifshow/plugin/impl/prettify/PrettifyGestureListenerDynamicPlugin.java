package com.velbeno.gifshow.plugin.impl.prettify;

import android.view.MotionEvent;
import android.view.View;

/**
 * The gestures over the camera preview, handed to the prettify panel (PrettifyAccessId
 * DYNAMIC_GESTURE) so that the panel's listeners get taps, swipes and scrolls on the touch view.
 */
public interface PrettifyGestureListenerDynamicPlugin {
    void addGestureListener(ViewGestureListener listener);

    void removeGestureListener(ViewGestureListener listener);

    void bindGestureListenerView(View view);

    /** One listener of the preview's gestures. */
    interface ViewGestureListener {
        /** @return whether the tap was consumed */
        boolean onSignalTapUp();

        void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY);

        /** @return whether the swipe was consumed */
        boolean onSwipe(boolean isToLeft);

        void onDispatchTouchEventAfterGesture(MotionEvent event);
    }
}
