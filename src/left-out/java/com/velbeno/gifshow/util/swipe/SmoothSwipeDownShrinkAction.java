/*
 * Turns a downward drag into a drag-to-shrink exit. The constructor picks one DragToShrinkExitImpl
 * delegate, and move and up events go straight to it. The delegate calls back into mDragCallback
 * for the drag progress and, on release, for whether the exit fires. The remaining setters pass
 * through to that same delegate, so the shrink variant chosen at construction decides what they
 * do.
 */
package com.velbeno.gifshow.util.swipe;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.MotionEvent;

import com.velbeno.gifshow.util.shrink.BezierClipDragToShrinkExitImpl;
import com.velbeno.gifshow.util.shrink.ClipDragToShrinkExitImpl;
import com.velbeno.gifshow.util.shrink.DragToShrinkExitImpl;
import com.velbeno.gifshow.util.shrink.MultipleElementCallback;

public class SmoothSwipeDownShrinkAction extends SwipeAction {

  public final DragToShrinkExitImpl.DragCallback mDragCallback =
      new DragToShrinkExitImpl.DragCallback() {

        @Override
        public float getMovePercent(
            float initMotionX, float initMotionY, int viewWidth, int viewHeight) {
          // The result is the starting Y over the view height, not the current finger position; a
          // touch that began at y=480 in a 1920-high view gives 0.25. A zero height turns this
          // float division into infinity or NaN.
          return initMotionY / viewHeight;
        }

        @Override
        public boolean canTriggerExitWhenUp(
            MotionEvent up,
            boolean isFling,
            float initialMotionX,
            float initialMotionY,
            float velocityX,
            float velocityY,
            int viewWidth,
            int viewHeight) {

          float dy = up.getRawY() - initialMotionY;
          // A fling exits only when the downward velocity is above 500. Otherwise the finger must
          // end more than 30% of the height below its start, e.g. over 576 px in a 1920 view. An
          // upward drag gives a negative dy and never exits.
          return isFling ? (velocityY > 500) : dy > viewHeight * 0.3F;
        }
      };

  public DragToShrinkExitImpl mDelegate;

  public SmoothSwipeDownShrinkAction(
      Activity activity, @ShrinkType int shrinkType, int drawableId) {
    // Type 2 selects the clip variant and type 3 the Bezier clip variant, each only on API 18 or
    // newer. Any other type, or an older platform, falls back to the plain delegate.
    if (shrinkType == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      mDelegate = new ClipDragToShrinkExitImpl(activity, mDragCallback, drawableId);
    } else if (shrinkType == 3 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      mDelegate = new BezierClipDragToShrinkExitImpl(activity, mDragCallback, drawableId);
    } else {
      mDelegate = new DragToShrinkExitImpl(activity, mDragCallback);
    }
  }

  @Override
  public boolean canHandleMove() {
    // Moves are refused while the delegate reports an animation, so a new drag cannot act on it
    // mid-animation.
    return !mDelegate.isAnimating();
  }

  @Override
  public void onMoveImpl(float initialMotionX, float initialMotionY, MotionEvent motionEvent) {
    mDelegate.onActionMove(initialMotionX, initialMotionY, motionEvent);
  }

  @Override
  public void onUpOrCancelImpl(
      boolean isCancel,
      float initialMotionX,
      float initialMotionY,
      MotionEvent up,
      boolean isFling,
      float vx,
      float vy) {
    // isCancel is not passed on, so the delegate treats a cancel the same as an up.
    mDelegate.onActionUp(initialMotionX, initialMotionY, up, isFling, vx, vy);
  }

  public void doCloseAnimationImmediately() {
    mDelegate.doCloseAnimationImmediately();
  }

  public void setBundleId(int bundleId) {
    mDelegate.setBundleId(bundleId);
  }

  public void setSlotItemBitmap(Bitmap bitmap) {
    mDelegate.setSlotItemBitmap(bitmap);
  }

  public void setAnimStateObserver(DragToShrinkExitImpl.AnimStateObserver observer) {
    mDelegate.setAnimStateObserver(observer);
  }

  @SuppressLint("NewApi")
  public void setMultipleElementCallback(MultipleElementCallback callback) {
    // Only a delegate that is a ClipDragToShrinkExitImpl instance receives the callback; for any
    // other delegate the call does nothing.
    if (mDelegate instanceof ClipDragToShrinkExitImpl) {
      ((ClipDragToShrinkExitImpl) mDelegate).setMultipleElementCallback(callback);
    }
  }
}
