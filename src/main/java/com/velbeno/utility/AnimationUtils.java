package com.velbeno.utility;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/** View animations shared by the screens. */
public final class AnimationUtils {

  private static final long SELECT_DURATION_MS = 200;
  private static final long ENTER_FROM_BOTTOM_DURATION_MS = 250;
  private static final long SPRING_DURATION_MS = 1200;

  private AnimationUtils() {
  }

  /** An animator listener whose callbacks do nothing until overridden. */
  public static class SimpleAnimatorListener extends AnimatorListenerAdapter {
  }

  /** A short pulse of the view's scale, played when an item becomes selected. */
  public static void playSelectAnimation(View view) {
    ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
        PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.1f, 1f),
        PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.1f, 1f));
    animator.setDuration(SELECT_DURATION_MS);
    animator.start();
  }

  /** Slides the view (a dialog's content) in from below its own height once it is laid out. */
  public static void overrideDialogEnterAnimFromBottom(final View view) {
    view.post(() -> {
      view.setTranslationY(view.getHeight());
      view.animate().translationY(0).setDuration(ENTER_FROM_BOTTOM_DURATION_MS)
          .setInterpolator(new DecelerateInterpolator()).start();
    });
  }

  /** The spring scale with the tension and friction the app's popups use (100, 8). */
  public static void playSpringScaleAnimation(final View view, final float from, final float to) {
    playSpringScaleAnimation(view, from, to, 100, 8);
  }

  /**
   * Scales the view from {@code from} to {@code to} as a damped spring of unit mass with the given
   * tension (stiffness) and friction (damping).
   */
  public static void playSpringScaleAnimation(final View view, final float from, final float to,
      double tension, double friction) {
    final double omega = Math.sqrt(tension);
    final double zeta = friction / (2 * omega);
    final double dampedOmega = omega * Math.sqrt(Math.max(0, 1 - zeta * zeta));
    ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    animator.setDuration(SPRING_DURATION_MS);
    animator.addUpdateListener(animation -> {
      double t = animation.getAnimatedFraction() * SPRING_DURATION_MS / 1000.0;
      double decay = Math.exp(-zeta * omega * t);
      double wave = dampedOmega > 0 ? Math.cos(dampedOmega * t) : 1 + omega * t;
      float scale = animation.getAnimatedFraction() >= 1f
          ? to : (float) (to - (to - from) * decay * wave);
      view.setScaleX(scale);
      view.setScaleY(scale);
    });
    view.setScaleX(from);
    view.setScaleY(from);
    animator.start();
  }
}
