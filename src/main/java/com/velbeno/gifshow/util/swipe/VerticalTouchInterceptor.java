package com.velbeno.gifshow.util.swipe;

import android.view.MotionEvent;

/**
 * Asked by GenericGestureDetector before it takes a vertical swipe: true keeps the touch for the
 * view under the finger.
 */
public interface VerticalTouchInterceptor {
  boolean shouldIntercept(MotionEvent motionEvent, boolean verticalToDown);
}
