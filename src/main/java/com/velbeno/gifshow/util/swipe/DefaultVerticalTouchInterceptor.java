/*
 * Tells the gesture detector to leave a vertical swipe alone when the supplied view is attached,
 * visible, under the touch and can still scroll against the swipe. The view is fetched from the
 * supplier on every check.
 */
package com.velbeno.gifshow.util.swipe;

import android.view.MotionEvent;
import android.view.View;

import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.function.Supplier;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class DefaultVerticalTouchInterceptor implements VerticalTouchInterceptor {

  public Supplier<View> mViewSupplier;

  public DefaultVerticalTouchInterceptor(@NonNull Supplier<View> viewSupplier) {
    mViewSupplier = viewSupplier;
  }

  @Override
  public boolean shouldIntercept(MotionEvent motionEvent, boolean verticalToDown) {
    View view = mViewSupplier.get();
    if (view == null
        || !ViewCompat.isAttachedToWindow(view)
        || view.getVisibility() != View.VISIBLE
        || ViewUtil.isTouchEventOutOfBounds(view, motionEvent)) {
      return false;
    }
    // A downward swipe asks about direction -1, whether the view can scroll up toward its top,
    // because dragging down reveals content above.
    return view.canScrollVertically(verticalToDown ? -1 : 1);
  }
}
