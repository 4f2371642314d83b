/*
 * Tells the gesture detector to leave a horizontal swipe alone when the supplied view is attached,
 * visible, under the touch and can still scroll the way the swipe would move its content. The
 * supplier is queried on every check, so the view it returns may change over time.
 */
package com.velbeno.gifshow.util.swipe;

import android.view.MotionEvent;
import android.view.View;

import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.function.Supplier;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class DefaultHorizontalTouchInterceptor implements HorizontalTouchInterceptor {

  public Supplier<View> mViewSupplier;

  public DefaultHorizontalTouchInterceptor(@NonNull Supplier<View> viewSupplier) {
    mViewSupplier = viewSupplier;
  }

  @Override
  public boolean shouldIntercept(MotionEvent motionEvent, boolean horizontalToRight) {
    View view = mViewSupplier.get();
    if (view == null
        || !ViewCompat.isAttachedToWindow(view)
        || view.getVisibility() != View.VISIBLE
        || ViewUtil.isTouchEventOutOfBounds(view, motionEvent)) {
      return false;
    }
    // A rightward swipe asks about direction -1, whether content can scroll back toward the start,
    // because dragging right reveals what lies to the left.
    return view.canScrollHorizontally(horizontalToRight ? -1 : 1);
  }
}
