/*
 * Turns a rightward drag into a shrink-to-exit gesture by forwarding move and release events to a
 * drag-to-shrink delegate chosen once in the constructor. The two clip variants are picked only
 * when the shrink type asks for them and the platform is at least API 18 (JELLY_BEAN_MR2); every
 * other case gets the plain DragToShrinkExitImpl. All delegates share one drag callback: it
 * reports progress as a horizontal fraction of the width and decides on release whether to exit.
 * Moves and releases are ignored while the delegate is animating, and the remaining setters pass
 * straight through to the delegate.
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

public class SmoothSwipeRightShrinkAction extends SwipeAction {

  /**
   * Assigned in every constructor branch, so it is non-null once the object exists.
   */
  public DragToShrinkExitImpl mDelegate;

  // 可以通过重写 getMovePercent 实现不同效果
  public final DragToShrinkExitImpl.DragCallback mDragCallback =
      new DragToShrinkExitImpl.DragCallback() {
        @Override
        public float getMovePercent(float deltaX, float deltaY, int w, int h) {
          // Only the horizontal offset counts, and deltaY is ignored: a 270 px drag on a 1080 px
          // width gives 0.25, and a leftward drag gives a negative value.
          return (float) deltaX / w;
        }

        @Override
        public boolean canTriggerExitWhenUp(MotionEvent e, boolean isFling, float firstDownX,
                               float firstDownY, float velocityX, float velocityY, int w, int h) {
          // A fling exits only when the horizontal velocity is above 500, so a leftward fling
          // never exits. A plain release needs more than 30% of the width: with w = 1080 the
          // finger must be over 324 px right of the first down point.
          float moveX = e.getRawX() - firstDownX;
          if (isFling) {
            return velocityX > 500;
          } else {
            return moveX > w * 0.3f;
          }
        }
      };

  /**
   * min is passed only to the two clip delegates; the plain delegate does not receive it.
   */
  public SmoothSwipeRightShrinkAction(Activity activity, @ShrinkType int shrinkType, int min) {
    if (shrinkType == SWIPE_CLIP
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      mDelegate = new ClipDragToShrinkExitImpl(activity, mDragCallback, min);
    } else if (shrinkType == SWIPE_CLIP_BEZIER
        && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
      mDelegate = new BezierClipDragToShrinkExitImpl(activity, mDragCallback, min);
    } else {
      mDelegate = new DragToShrinkExitImpl(activity, mDragCallback);
    }
  }

  @Override
  public boolean canHandleMove() {
    // SwipeAction checks this before both moves and releases, so an animating delegate receives
    // neither.
    return !mDelegate.isAnimating();
  }

  @Override
  public void onMoveImpl(float firstActionDownX, float firstActionDownY, MotionEvent event) {
    mDelegate.onActionMove(firstActionDownX, firstActionDownY, event);
  }

  @Override
  public void onUpOrCancelImpl(boolean cancel, float firstActionDownX,
                                  float firstActionDownY, MotionEvent event,
                                  boolean isFling, float velocityX, float velocityY) {
    mDelegate.onActionUp(firstActionDownX, firstActionDownY, event, isFling, velocityX, velocityY);
  }

  public void setSlotItemBitmap(Bitmap bitmap) {
    mDelegate.setSlotItemBitmap(bitmap);
  }

  @SuppressLint("NewApi")
  public void setMultipleElementCallback(MultipleElementCallback multipleElementCallback) {
    // The callback takes effect only when the delegate is a ClipDragToShrinkExitImpl; for any
    // other delegate it is silently dropped.
    if (mDelegate instanceof ClipDragToShrinkExitImpl) {
      ((ClipDragToShrinkExitImpl) mDelegate).setMultipleElementCallback(multipleElementCallback);
    }
  }

  /**
   * Kept as a no-op, and the interceptor argument is ignored.
   */
  @SuppressWarnings("DeprecatedIsStillUsed")
  @Deprecated
  public void setHorizontalTouchInterceptor(HorizontalTouchInterceptor horizontalTouchInterceptor) {
  }

  public void setBundleId(int id) {
    mDelegate.setBundleId(id);
  }

  public void setAnimStateObserver(DragToShrinkExitImpl.AnimStateObserver animStateObserver) {
    mDelegate.setAnimStateObserver(animStateObserver);
  }

  public void doCloseAnimationImmediately() {
    mDelegate.doCloseAnimationImmediately();
  }
}
