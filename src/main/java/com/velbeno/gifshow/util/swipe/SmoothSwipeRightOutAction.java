/*
 * Lets the user drag a target view to the right and then animates it either off to its full width
 * (exit) or back to its start. Unlike the left-in action, moves are incremental: each move adds
 * 1.5 times the raw X change since the previous move to the view's current translation. mLastX
 * holds that previous X and is cleared on release. When an ActivityOpacityHelper is set, the view
 * moves only once convertToTranslucent returns true, and a finished restore converts back.
 * Listeners receive the same first-move, slide and reset notifications, and mIsAnimating blocks
 * input while an animation runs.
 */
package com.velbeno.gifshow.util.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.velbeno.gifshow.util.ActivityOpacityHelper;

/**
 * 右滑退场的SwipeAction。由 {@link SmoothSwipeRightTouchDetector} 调用。
 */
public class SmoothSwipeRightOutAction extends SwipeAction {
  public static final float DISTANCE_THRESHOLD = 0.5f;
  public static final int MAX_ANIM_DURATION = 300;
  public static final int SECONDS_TO_MILLISECONDS = 1000;
  /* The card moves MOVE_SPEED_UP_FACTOR times as fast as the finger is moving.*/
  public static final float MOVE_SPEED_UP_FACTOR = 1.5f;

  public View mTargetView;
  /**
   * Nothing in this class changes it from 0, so it acts as both the restore target and a constant
   * added on each move.
   */
  public float mInitialTranslationX = 0; // 卡片起始位置的initialTranslationX
  public ActivityOpacityHelper mActivityOpacityHelper; // 透明背景Delegate
  // protect并在view动画期间disable view属性动画task处理，避免动画时点滑动时跳动。
  public boolean mIsAnimating = false;
  // 上一次 move 事件的 rawX，-1 表示尚未记录
  public float mLastX = -1;

  public final SmoothSwipeStateListenersNotifier mListenersNotifier = new SmoothSwipeStateListenersNotifier();

  public SmoothSwipeRightOutAction() {}

  public SmoothSwipeRightOutAction(View targetView) {
    setTargetView(targetView);
  }

  @Override
  public boolean canHandleMove() {
    return !mIsAnimating && mTargetView != null && mListenersNotifier.getListenerCount() > 0;
  }

  @Override
  public void onMoveImpl(float firstActionDownX, float firstActionDownY, MotionEvent event) {
    // If the window cannot be made translucent the view stays put, but mLastX is still updated
    // below.
    if (mActivityOpacityHelper == null || mActivityOpacityHelper.convertToTranslucent()) {
      // first calculate the change:
      // if it's the first move, it's just 0,
      // otherwise it's Xcurrent - Xlast = Xdelta !
      float deltaX;
      // The first move after a down has no previous X, so its offset from the down point is never
      // applied. For example, with a down at 100 and moves at 130 then 150, the view moves 0 and
      // then 20 * 1.5 = 30.
      if (mLastX == -1) {
        deltaX = 0;
      } else {
        deltaX = event.getRawX() - mLastX;
      }
      doOnMove(deltaX);
    }
    // then store the Xcurrent value as Xlast and return
    mLastX = event.getRawX();
  }

  @Override
  public void onUpOrCancelImpl(boolean cancel,
      float firstActionDownX, float firstActionDownY, MotionEvent event,
      boolean isFling, float velocityX, float velocityY) {
    // Cleared so the next gesture starts with a zero delta rather than a jump from this gesture's
    // last X.
    mLastX = -1;
    doOnUp(firstActionDownX, firstActionDownY, event, isFling, velocityX, velocityY);
  }

  private void doOnMove(float deltaX) {
    mListenersNotifier.notifyOnStartMove();
    float currentX = mTargetView.getTranslationX();
    // The view's current translation is the base, so the movement accumulates; for example 100 +
    // 20 * 1.5 = 130 when mInitialTranslationX is 0.
    float targetDistance = mInitialTranslationX + currentX + deltaX * MOVE_SPEED_UP_FACTOR;

    // 理论上右滑时不应该出现小于0的情况，保底。
    if (targetDistance < 0) {
      moveTargetView(0);
    } else {
      moveTargetView(targetDistance);
    }
  }

  private void doOnUp(float firstActionDownX, float firstActionDownY, MotionEvent event,
      boolean isFling, float velocityX, float velocityY) {
    mListenersNotifier.reset();
    if (isFling) {
      // Any rightward fling exits, and any other fling restores, regardless of how far the view
      // has moved.
      if (velocityX > 0) {
        // 向右滑退场。
        doSlideAnimation(velocityX);
      } else {
        // 向左滑回弹。
        doRestoreAnimation(velocityX);
      }
    } else {
      int maxWidth = getMaxWidth();
      // Measured from the first down point, not from the view's translation. For example, with a
      // width of 1080 and the finger 400 px right, 600 >= 540 and the view exits.
      float absDistance = (event.getRawX() - firstActionDownX) * MOVE_SPEED_UP_FACTOR;
      if (absDistance >= maxWidth * DISTANCE_THRESHOLD) {
        // 滑动距离 >= 阈值应该退场。
        doSlideAnimation(0);
      } else {
        // 滑动距离 < 阈值滑回恢复。
        doRestoreAnimation(0);
      }
    }
  }

  private void doRestoreAnimation(float velocity) {
    startAnimation(mInitialTranslationX, (int) velocity, new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        mIsAnimating = true;
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        mIsAnimating = false;
        // 滑动中背景设置为透明，滑动完成后恢复成原状。
        if (mActivityOpacityHelper != null) {
          // Only the restore path converts back; after an exit the window is left translucent.
          mActivityOpacityHelper.convertFromTranslucent();
        }
        mListenersNotifier.notifyOnResettingEnd();
      }
    });
    mListenersNotifier.notifyOnResettingStart();
  }

  private void doSlideAnimation(float velocity) {
    // With a helper whose SDK is not enabled, no animation runs: both swipe notifications fire
    // back to back, the view stays where it was dragged, and mIsAnimating is never set.
    if (mActivityOpacityHelper != null && !mActivityOpacityHelper.isSdkEnabled()) {
      // 不做动画，直接通知滑动开始与结束
      mListenersNotifier.notifyOnSwipingStart();
      mListenersNotifier.notifyOnSwipingEnd();
    } else {
      // The target translation equals the view's width, which moves it fully past its right edge.
      startAnimation(getMaxWidth(), (int) velocity, new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
          super.onAnimationStart(animation);
          mIsAnimating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
          mIsAnimating = false;
          mListenersNotifier.notifyOnSwipingEnd();
        }
      });
      mListenersNotifier.notifyOnSwipingStart();
    }
  }

  /**
   * Uses the same duration rule as the left-in action: twice travel over velocity in ms, capped at
   * 300, and 300 when the velocity is zero.
   */
  private void startAnimation(float targetTranslationX, int distance,
      Animator.AnimatorListener listener) {
    float translationX = mTargetView.getTranslationX();
    float absDistance = Math.abs(translationX - targetTranslationX);

    long animTime = MAX_ANIM_DURATION;
    if (Math.abs(distance) > 0) {
      animTime = Math.round(Math.abs(absDistance / Math.abs(distance)) * SECONDS_TO_MILLISECONDS) * 2;
    }
    animTime = Math.min(animTime, MAX_ANIM_DURATION);

    ValueAnimator distanceAnimator = ValueAnimator.ofFloat(translationX, targetTranslationX);
    distanceAnimator.setDuration(animTime);
    distanceAnimator.setInterpolator(new DecelerateInterpolator(2.5f));
    distanceAnimator.addUpdateListener(animation -> moveTargetView((float) animation.getAnimatedValue())
    );
    distanceAnimator.addListener(listener);
    distanceAnimator.start();
  }

  private void moveTargetView(float translationX) {
    mTargetView.setTranslationX(translationX);
  }

  private int getMaxWidth() {
    return mTargetView.getWidth();
  }

  public void setTargetView(View targetView) {
    // Unlike the left-in action, the view's current translation is not captured here.
    mTargetView = targetView;
  }

  public void addSwipeStateListener(SmoothSwipeStateListener listener) {
    mListenersNotifier.addListener(listener);
  }

  public void removeSwipeStateListener(SmoothSwipeStateListener listener) {
    mListenersNotifier.removeListener(listener);
  }

  public void setActivityOpacityHelper(ActivityOpacityHelper delegate) {
    mActivityOpacityHelper = delegate;
  }
}
