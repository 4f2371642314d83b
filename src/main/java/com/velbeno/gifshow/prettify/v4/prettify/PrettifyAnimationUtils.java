/*
 * Builds and runs two property-animation sequences for the beauty panel: a finger-press hint that
 * flips, fades and slides a view in or out, and a seek-bar demo that drives a
 * PrettifyDoubleSeekBar to a value and back while scaling a root view. Each method keeps its
 * AnimatorSet in a view tag. On the next call it removes the listeners from a still-running set
 * and cancels it, so only the newest sequence runs on that view. The optional listener is attached
 * to the outer set only.
 */
package com.velbeno.gifshow.prettify.v4.prettify;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.velbeno.gifshow.plugin.prettify.R;
import com.velbeno.gifshow.prettify.v4.prettify.widget.PrettifyDoubleSeekBar;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import app.animation.easing.EaseOutCubic;
import app.animation.easing.EaseInOutSine;
import app.animation.easing.EaseOutSine;

public final class PrettifyAnimationUtils {
    public static final int BUTTON_TRANSLATION_Y = 40;
    public static final long DURATION_100 = 100L;
    public static final long DURATION_200 = 200L;
    public static final long DURATION_300 = 300L;
    public static final long DURATION_500 = 500L;
    public static final long DURATION_800 = 800L;
    /**
     * Fraction of the view's width and height used as the pivot while the press scale runs; for a
     * 96 px wide view the X pivot is 38 px.
     */
    public static final float FINGER_PRESS_PIVOT_SIZE = 0.39583334f;
    public static final float FINGER_PRESS_X_SCALE = 0.99f;
    public static final float FINGER_PRESS_Y_SCALE = 0.85f;
    public static final float SCALE_BIG = 1.6f;
    public static final float SCALE_ORIGIN = 1.0f;
    public static final float SMALL_SCALE = 0.8f;
    public static final String TAG = "PrettifyAnimationUtils";

    /**
     * With isShow true, the view flips, fades and slides in over 300 ms after a 100 ms delay, then
     * squeezes to 0.99 by 0.85 over 100 ms after a further 200 ms. With isShow false, the squeeze
     * is undone over 200 ms first, and then the view flips out. buttonY is the view's absolute Y
     * when shown.
     */
    public static void prettifyFingerPointAnimate(@NonNull final View view, final int buttonY, final boolean isShow, Animator.AnimatorListener listener) {
        AnimatorSet animtaorSet = (AnimatorSet) view.getTag(R.id.filter_animate_image);
        if (animtaorSet != null && animtaorSet.isRunning()) {
            // Listeners are dropped before cancel so the earlier caller's listener gets no end or
            // cancel callback from the superseded set.
            animtaorSet.removeAllListeners();
            animtaorSet.cancel();
        }
        AnimatorSet touchAnimatorSet = new AnimatorSet();
        // The press animators and the flip animators drive the same SCALE_X and SCALE_Y
        // properties, but they sit in sets that play one after the other, so they never overlap.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X.getName(), new float[]{isShow ? 1.0f : FINGER_PRESS_X_SCALE, isShow ? FINGER_PRESS_X_SCALE : 1.0f});
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y.getName(), new float[]{isShow ? 1.0f : FINGER_PRESS_Y_SCALE, isShow ? FINGER_PRESS_Y_SCALE : 1.0f});
        ObjectAnimator scaleXFlipAnimator = ObjectAnimator.ofFloat(view, View.SCALE_X.getName(), new float[]{isShow ? 0.8f : 1.0f, isShow ? 1.0f : 0.8f});
        ObjectAnimator scaleYFlipAnimator = ObjectAnimator.ofFloat(view, View.SCALE_Y.getName(), new float[]{isShow ? 0.8f : 1.0f, isShow ? 1.0f : 0.8f});
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(view, View.ALPHA.getName(), new float[]{isShow ? 0.0f : 1.0f, isShow ? 1.0f : 0.0f});
        // Animates absolute Y, not translation. With buttonY 600, showing moves the view from 640
        // to 600 and hiding moves it from 600 to 640.
        ObjectAnimator translationYAnimator = ObjectAnimator.ofFloat(view, View.Y.getName(), new float[]{isShow ? (float) (buttonY + 40) : (float) buttonY, isShow ? (float) buttonY : (float) (buttonY + 40)});
        AnimatorSet touchScaleSet = new AnimatorSet();
        touchScaleSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animator) {
                super.onAnimationStart(animator);
                // The press scales around a point about 40% in from the top-left rather than
                // around the centre.
                view.setPivotX(((float) view.getWidth()) * PrettifyAnimationUtils.FINGER_PRESS_PIVOT_SIZE);
                view.setPivotY(((float) view.getHeight()) * PrettifyAnimationUtils.FINGER_PRESS_PIVOT_SIZE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Restores the centre pivot so that the flip and any later scaling on this view
                // pivot around the middle.
                view.setPivotX(((float) view.getWidth()) / 2.0f);
                view.setPivotY(((float) view.getHeight()) / 2.0f);
            }
        });
        touchScaleSet.playTogether(new Animator[]{scaleXAnimator, scaleYAnimator});
        touchScaleSet.setInterpolator(isShow ? new EaseOutSine() : new EaseOutCubic());
        touchScaleSet.setDuration(isShow ? DURATION_100 : DURATION_200);
        // When showing, this delay runs after the flip set has finished, because the two sets are
        // played sequentially.
        touchScaleSet.setStartDelay(isShow ? DURATION_200 : 0);
        AnimatorSet flipMoveSet = new AnimatorSet();
        flipMoveSet.playTogether(new Animator[]{scaleXFlipAnimator, scaleYFlipAnimator, alphaAnimator, translationYAnimator});
        flipMoveSet.setInterpolator(new EaseOutCubic());
        flipMoveSet.setDuration(DURATION_300);
        flipMoveSet.setStartDelay(DURATION_100);
        if (isShow) {
            touchAnimatorSet.playSequentially(new Animator[]{flipMoveSet, touchScaleSet});
        } else {
            touchAnimatorSet.playSequentially(new Animator[]{touchScaleSet, flipMoveSet});
        }
        if (listener != null) {
            touchAnimatorSet.addListener(listener);
        }
        view.setTag(R.id.filter_animate_image, touchAnimatorSet);
        touchAnimatorSet.start();
    }

    /**
     * Runs the seek bar from fromValue to toValue over 300 ms after a 100 ms delay, then back over
     * 800 ms after 200 ms. A null seekBar makes this a no-op, and a null rootView only skips the
     * scaling.
     */
    public static void doubleSeekBarLayoutAnimate(final View rootView, final PrettifyDoubleSeekBar seekBar, final int fromValue, final int toValue, Animator.AnimatorListener listener) {
        Log.d(TAG, "PrettifyAnimationUtils doubleSeekBarLayoutAnimate");
        if (seekBar != null) {
            AnimatorSet animtaorSet = (AnimatorSet) seekBar.getTag(R.id.filter_double_seek_bar);
            if (animtaorSet != null && animtaorSet.isRunning()) {
                animtaorSet.removeAllListeners();
                animtaorSet.cancel();
            }
            // The floor of 1 avoids dividing by zero when fromValue equals toValue; in that case
            // the scale simply stays at 1.
            int diff = Math.max(1, Math.abs(toValue - fromValue));
            ValueAnimator fromAnimator = ValueAnimator.ofInt(new int[]{fromValue, toValue});
            fromAnimator.setDuration(DURATION_300);
            fromAnimator.setStartDelay(DURATION_100);
            fromAnimator.setInterpolator(new EaseInOutSine());
            fromAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int movingValue = ((Integer) animation.getAnimatedValue()).intValue();
                    // The scale is 1 + 0.6 × |moving − from| / diff, so the root view peaks at 1.6
                    // at toValue. For 0 to 50, a moving value of 25 gives 1.3.
                    float scale = Math.abs(movingValue - fromValue) * 0.6f;
                    float endScale = (scale / ((float) diff)) + 1.0f;
                    if (rootView != null) {
                        rootView.setScaleX(endScale);
                        rootView.setScaleY(endScale);
                    }
                    // The label shows the magnitude, so a progress of −30 is labelled "30".
                    seekBar.setProgress(movingValue, String.valueOf(Math.abs(movingValue)));
                }
            });
            // Uses the same formula measured from fromValue, so the root view shrinks back to 1 as
            // the bar returns.
            ValueAnimator backAnimator = ValueAnimator.ofInt(new int[]{toValue, fromValue});
            backAnimator.setDuration(DURATION_800);
            backAnimator.setStartDelay(DURATION_200);
            backAnimator.setInterpolator(new EaseInOutSine());
            backAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int movingValue = ((Integer) animation.getAnimatedValue()).intValue();
                    float scale = Math.abs(movingValue - fromValue) * 0.6f;
                    float endScale = (scale / ((float) diff)) + 1.0f;
                    if (rootView != null) {
                        rootView.setScaleX(endScale);
                        rootView.setScaleY(endScale);
                    }
                    seekBar.setProgress(movingValue, String.valueOf(Math.abs(movingValue)));
                }
            });
            AnimatorSet animator = new AnimatorSet();
            animator.playSequentially(new Animator[]{fromAnimator, backAnimator});
            if (listener != null) {
                animator.addListener(listener);
            }
            seekBar.setTag(R.id.filter_double_seek_bar, animator);
            animator.start();
        }
    }
}
