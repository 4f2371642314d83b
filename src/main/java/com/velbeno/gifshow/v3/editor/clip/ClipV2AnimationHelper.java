/*
 * Static helpers animate a view's scale, alpha or translation. The scale and alpha helpers store
 * their running animator in the view's tag and cancel any Animator already stored there before
 * starting, so a new animation on the same view takes over from the old one. This occupies the
 * view's tag. onTouchButton drives the scale helper from touch events.
 */
package com.velbeno.gifshow.v3.editor.clip;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.MotionEvent;
import android.view.View;

public class ClipV2AnimationHelper {
  public static final float SCALE_MIN = 0.9f;
  public static final float SCALE_MAX = 1.0f;
  public static final long ACTION_DOWN_ANIM_TIME = 100;
  public static final long ACTION_UP_ANIM_TIME = 300;

  @SuppressWarnings("ClickableViewAccessibility")
  public static boolean onTouchButton(View v, MotionEvent event) {
    if (null == v) {
      return false;
    }
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        doScaleAnimation(v, SCALE_MAX, SCALE_MIN, ACTION_DOWN_ANIM_TIME);
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_OUTSIDE:
      case MotionEvent.ACTION_BUTTON_RELEASE:
        doScaleAnimation(v, SCALE_MIN, SCALE_MAX, ACTION_UP_ANIM_TIME);
        break;
      default:
        break;
    }
    return false;
  }

  public static void doScaleAnimation(
          final View target, final float from, final float to, final long duration) {
    Object tag = target.getTag();
    // Cancelling the previous animator runs its cancel listener, which snaps the view to that
    // animation's target before the new one starts from the given from value.
    if (tag instanceof Animator) {
      ((Animator) tag).cancel();
    }
    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator animatorX = ObjectAnimator.ofFloat(target, "scaleX", from, to);
    ObjectAnimator animatorY = ObjectAnimator.ofFloat(target, "scaleY", from, to);
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        // do nothing
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        target.setScaleX(to);
        target.setScaleY(to);
      }

      // End and cancel both force the final scale, so an interrupted press never leaves the view
      // half-scaled; unlike the alpha helper, this one leaves the tag set afterwards.
      @Override
      public void onAnimationCancel(Animator animation) {
        target.setScaleX(to);
        target.setScaleY(to);
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
        // do nothing
      }
    });
    animatorSet.playTogether(animatorX, animatorY);
    animatorSet.setDuration(duration);
    target.setTag(animatorSet);
    animatorSet.start();
  }

  public static void doAlphaAnimation(
          final View target, final float from, final float to, long duration) {
    Object tag = target.getTag();
    if (tag instanceof Animator) {
      ((Animator) tag).cancel();
    }
    // The view is made visible first so a fade-in can be seen; a fade to exactly 0 sets it to GONE
    // when the animation ends or is cancelled.
    target.setVisibility(View.VISIBLE);
    ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(target, "alpha", from, to);
    alphaAnimator.setDuration(duration);
    alphaAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animation) {
        // do nothing
      }

      @Override
      public void onAnimationEnd(Animator animation) {
        if (to == 0.0f) {
          target.setVisibility(View.GONE);
        }
        target.setTag(null);
      }

      @Override
      public void onAnimationCancel(Animator animation) {
        if (to == 0.0f) {
          target.setVisibility(View.GONE);
        }
        target.setTag(null);
      }

      @Override
      public void onAnimationRepeat(Animator animation) {
        // do nothing
      }
    });
    alphaAnimator.start();
    target.setTag(alphaAnimator);
  }

  /**
   * The single-value animators start from the view's current translation. This helper neither
   * reads nor writes the tag, so it cancels no other animation.
   */
  public static void doTranslateAnimation(View view, float translationX, float translationY,
                                          long duration, Animator.AnimatorListener animatorListener) {
    AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(ObjectAnimator.ofFloat(view, "translationX", translationX),
            ObjectAnimator.ofFloat(view, "translationY", translationY));
    animatorSet.setDuration(duration);
    if (null != animatorListener) {
      animatorSet.addListener(animatorListener);
    }
    animatorSet.start();
  }

}
