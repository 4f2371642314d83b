/*
 * Works like the single-view horizontal interceptor, but over an array of supplied views. It
 * intercepts as soon as any one view is attached, visible, under the touch and can scroll in the
 * swipe's direction. The array is fetched anew on every check.
 */
package com.velbeno.gifshow.util.swipe;

import android.view.MotionEvent;
import android.view.View;

import com.velbeno.utility.ArrayUtil;
import com.velbeno.utility.ViewUtil;
import com.velbeno.utility.function.Supplier;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

public class DefaultHorizontalTouchInterceptor2 implements HorizontalTouchInterceptor {

  public Supplier<View[]> mViewSupplier;

  public DefaultHorizontalTouchInterceptor2(@NonNull Supplier<View[]> viewSupplier) {
    mViewSupplier = viewSupplier;
  }

  @Override
  public boolean shouldIntercept(MotionEvent motionEvent, boolean horizontalToRight) {
    View[] views = mViewSupplier.get();
    // With no views to test, the swipe is never intercepted.
    if (ArrayUtil.isEmpty(views)) {
      return false;
    }
    // Null entries are skipped. Order only affects which view ends the loop early, not the result.
    for (View view : views) {
      if (view != null
          && ViewCompat.isAttachedToWindow(view)
          && view.getVisibility() == View.VISIBLE
          && !ViewUtil.isTouchEventOutOfBounds(view, motionEvent)
          && view.canScrollHorizontally(horizontalToRight ? -1 : 1)) {
        return true;
      }
    }
    return false;
  }
}
