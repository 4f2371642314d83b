/*
 * Drags a target view horizontally with the finger and, on release, animates it either to
 * translation 0 (slid in) or back to the translation it had when it was attached. Each move places
 * the view at its start translation plus 1.5 times the finger's offset from the first down point,
 * clamped at 0. On release, a fling decides by its direction; otherwise the view slides in only if
 * the leftward distance reaches half the view width. Listeners hear the first move and the start
 * and end of each animation, and mIsAnimating blocks input until an animation ends. A target view
 * and at least one listener are required before any gesture is handled.
 */
package com.velbeno.gifshow.util.swipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * 左滑的SwipeAction。
 */
public class SmoothSwipeLeftInAction extends SwipeAction {
  public static final float DISTANCE_THRESHOLD = 0.5f;
  public static final int MAX_ANIM_DURATION = 300;
  public static final int SECONDS_TO_MILLISECONDS = 1000;
  /* The card moves MOVE_SPEED_UP_FACTOR times as fast as the finger is moving.*/
  public static final float MOVE_SPEED_UP_FACTOR = 1.5f;

  public View mTargetView;
  public float mInitialTranslationX; // 卡片起始位置的initialTranslationX
  // protect并在view动画期间disable view属性动画task处理，避免动画时点滑动时跳动。
  public boolean mIsAnimating = false;

  public final SmoothSwipeStateListenersNotifier mListenersNotifier = new SmoothSwipeStateListenersNotifier();

  public SmoothSwipeLeftInAction() {
  }

  public SmoothSwipeLeftInAction(View targetView) {
    setTargetView(targetView);
  }

  @Override
  public boolean canHandleMove() {
    // All three conditions must hold: with no target view or no listener the gesture is ignored
    // entirely, as it is during an animation.
    return !mIsAnimating && mTargetView != null && mListenersNotifier.getListenerCount() > 0;
  }

  @Override
  public void onMoveImpl(float firstActionDownX, float firstActionDownY, MotionEvent event) {
    doOnMove(firstActionDownX, firstActionDownY, event);
  }

  @Override
  public void onUpOrCancelImpl(boolean cancel,
      float firstActionDownX, float firstActionDownY, MotionEvent event,
      boolean isFling, float velocityX, float velocityY) {
    doOnUp(firstActionDownX, firstActionDownY, event, isFling, velocityX, velocityY);
  }

  private void doOnMove(float firstActionDownX, float firstActionDownY, MotionEvent event) {
    mListenersNotifier.notifyOnStartMove();
    // The offset is absolute from the first down point, not incremental. For example, with a start
    // translation of 1080 and the finger 200 px left, the target is 1080 - 300 = 780.
    float absDistance = (event.getRawX() - firstActionDownX) * MOVE_SPEED_UP_FACTOR;
    float targetDistance = mInitialTranslationX + absDistance;

    // 理论上左滑时不应该出现小于0的情况，保底。
    if (targetDistance < 0) {
      moveTargetView(0);
    } else {
      moveTargetView(targetDistance);
    }
  }

  private void doOnUp(float firstActionDownX, float firstActionDownY, MotionEvent event,
      boolean isFling, float velocityX, float velocityY) {
    // Clearing this flag lets the next gesture fire onStartMove again.
    mListenersNotifier.reset();

    if (isFling) {
      // On a fling only the direction matters; the velocity is passed along to scale the animation
      // duration.
      if (velocityX < 0) {
        // 向左滑入。
        doSlideAnimation(velocityX);
      } else {
        // 向右滑回弹。
        doRestoreAnimation(velocityX);
      }
    } else {
      int maxWidth = getMaxWidth();
      // The sign is flipped so a leftward drag is positive. For example, with a width of 1080 and
      // the finger 400 px left, 600 >= 540, so the view slides in; a rightward drag is negative
      // and always restores.
      float absDistance = -((event.getRawX() - firstActionDownX) * MOVE_SPEED_UP_FACTOR);
      if (absDistance >= maxWidth * DISTANCE_THRESHOLD) {
        // 滑动距离 >= 阈值滑入。
        doSlideAnimation(0);
      } else {
        // 滑动距离 < 阈值滑回恢复。
        doRestoreAnimation(0);
      }
    }
  }

  private void doRestoreAnimation(float velocity) {
    // Restore returns the view to the translation captured in setTargetView.
    startAnimation(mInitialTranslationX, (int) velocity, new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        mIsAnimating = true;
      }

      @Override public void onAnimationEnd(Animator animation) {
        mIsAnimating = false;
        mListenersNotifier.notifyOnResettingEnd();
      }
    });
    // Listeners are notified only after the animator has been started.
    mListenersNotifier.notifyOnResettingStart();
  }

  private void doSlideAnimation(float velocity) {
    startAnimation(0, (int) velocity, new AnimatorListenerAdapter() {
      @Override
      public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        mIsAnimating = true;
      }

      @Override public void onAnimationEnd(Animator animation) {
        mIsAnimating = false;
        mListenersNotifier.notifyOnSwipingEnd();
      }
    });
    mListenersNotifier.notifyOnSwipingStart();
  }

  /**
   * Despite its name, distance carries the release velocity truncated to int, so values with
   * magnitude below 1 count as zero. Duration is twice the travel divided by the velocity, in ms,
   * capped at 300: 300 px at 4000 gives 75 * 2 = 150 ms, while 600 px at 3000 gives 400, capped to
   * 300. A zero velocity always uses 300.
   */
  private void startAnimation(float targetTranslationX, int distance,
      Animator.AnimatorListener listener) {
    float translationX = mTargetView.getTranslationX();
    float absDistance = Math.abs(translationX - targetTranslationX);

    long animTime = MAX_ANIM_DURATION;
    if (Math.abs(distance) > 0) {
      animTime =
          Math.round(Math.abs(absDistance / Math.abs(distance)) * SECONDS_TO_MILLISECONDS) * 2;
    }
    animTime = Math.min(animTime, MAX_ANIM_DURATION);

    ValueAnimator distanceAnimator = ValueAnimator.ofFloat(translationX, targetTranslationX);
    distanceAnimator.setDuration(animTime);
    distanceAnimator.setInterpolator(new DecelerateInterpolator(2.5f));
    // Each frame writes the animated value straight to the view's translationX.
    distanceAnimator.addUpdateListener(animation -> moveTargetView((float) animation.getAnimatedValue()));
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
    mTargetView = targetView;
    // The current translation becomes the rest position used by restores and the move offset, so
    // the view must already sit at its start position. targetView must be non-null here.
    mInitialTranslationX = mTargetView.getTranslationX();
  }

  public void addSwipeStateListener(SmoothSwipeStateListener listener) {
    mListenersNotifier.addListener(listener);
  }

  public void removeSwipeStateListener(SmoothSwipeStateListener listener) {
    mListenersNotifier.removeListener(listener);
  }
}
