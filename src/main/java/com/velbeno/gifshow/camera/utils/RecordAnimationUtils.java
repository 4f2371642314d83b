/*
 * Plays the show/hide, shrink/grow and fade animations of recording controls. Each method stores
 * its animator in a view tag under its own id. The next call on the same view cancels that
 * animator first, with its listeners removed, so the old animation's callbacks do not fire after
 * the new one starts. Showing fades in over 240 ms with an in-out curve, hiding takes 300 ms, and
 * translations and scaling take 300 ms with an ease-out curve.
 */
package com.velbeno.gifshow.camera.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.utility.Log;

import app.animation.easing.EaseInOutCubic;
import app.animation.easing.EaseOutCubic;
import app.animation.easing.EaseOutQuint;

/**
 * 动画工具
 * */
public class RecordAnimationUtils {
    public static final String TAG = "RecordAnimationUtils";

    /**
     * An offset in px from dip2px(51): the hidden position of bottom views and the base downward
     * shift in buttonAnimate.
     */
    public static final int BUTTON_TRANSLATION_Y = CommonUtil.dip2px(51);

    /**
     * The scale factor, 64% of full size, used when a button shrinks.
     */
    public static final float SMALL_SCALE = 0.64f;

    public static final long ALPHA_ANIMATE_DURATION = 240;

    public static final long ANIMATE_DURATION = 300;

    public static void bottomViewAnimate(View view, boolean show, int translationYShow,
                                  Animator.AnimatorListener animatorListener) {
        if (view == null) {
            Log.d(TAG, "bottomViewAnimate view is null, isShow : " + show);
            return;
        }
        AnimatorSet preBottomAnimatorSet = (AnimatorSet) view.getTag(R.id.bottom_animator);
        if (preBottomAnimatorSet != null) {
            if(preBottomAnimatorSet.isRunning()){
                // Listeners are removed before cancel so the old set's cancel handler does not
                // change visibility while the new animation runs.
                preBottomAnimatorSet.removeAllListeners();
                preBottomAnimatorSet.cancel();
            }

        }
        AnimatorSet animatorSet = new AnimatorSet();

        Log.d(TAG, "bottomViewAnimate + isShow : " + show);
        // Each animator gets only an end value, so it starts from the view's current alpha or
        // translation, and an interrupted animation continues from where it stopped.
        ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA.getName(), new float[] {show ? 1f : 0});
        alphaObjectAnimator.setDuration(show ? ALPHA_ANIMATE_DURATION : ANIMATE_DURATION);
        alphaObjectAnimator.setInterpolator(show ? new EaseInOutCubic() : new EaseOutQuint());

        ObjectAnimator translationYObjectAnimator = ObjectAnimator
                .ofFloat(view, View.TRANSLATION_Y.getName(), new float[] {show ? translationYShow : BUTTON_TRANSLATION_Y});
        translationYObjectAnimator.setDuration(ANIMATE_DURATION);
        translationYObjectAnimator.setInterpolator(new EaseOutCubic());

        animatorSet.playTogether(alphaObjectAnimator, translationYObjectAnimator);

        //防止重复add监听事件
        animatorSet.removeAllListeners();
        if (animatorListener != null) {
            animatorSet.addListener(animatorListener);
        }

        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // A hidden view ends INVISIBLE rather than GONE, so it keeps its layout space.
                if (!show) {
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // On cancel or pause the view is set to the state the animation was leaving:
                // INVISIBLE when showing, VISIBLE when hiding. Cancels made in this file never
                // reach here, because listeners are removed first.
                view.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onAnimationPause(Animator animation) {
                super.onAnimationPause(animation);
                view.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The view is made visible at the start so the fade-in can be seen; when hiding,
                // it stays visible until the end.
                if (show) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
        view.setTag(R.id.bottom_animator,animatorSet);
        animatorSet.start();
    }

    /**
     * Shrinks view to SMALL_SCALE or restores it to 1. When small, it moves translateView down by
     * BUTTON_TRANSLATION_Y plus tranlationOffset, and back to 0 otherwise. Example: if
     * BUTTON_TRANSLATION_Y is 153 px and the offset is 20, translateView goes to 173. No end
     * listener is attached.
     */
    public static void buttonAnimate(View view, View translateView, boolean small, int tranlationOffset) {
        if (view == null) {
            Log.d(TAG, "buttonAnimate view is null, isSmall : " + small);
            return;
        }

        AnimatorSet preButtonAnimatorSet = (AnimatorSet) view.getTag(R.id.button_animator);
        if (preButtonAnimatorSet != null) {
            if(preButtonAnimatorSet.isRunning()){
                preButtonAnimatorSet.removeAllListeners();
                preButtonAnimatorSet.cancel();
            }
        }
        AnimatorSet animatorSet = new AnimatorSet();

        Log.d(TAG, "buttonAnimate + isSmall : " + small);
        ObjectAnimator objectAnimatorScaleX = ObjectAnimator
                .ofFloat(view, View.SCALE_X.getName(), new float[] {small ? SMALL_SCALE : 1f});

        ObjectAnimator objectAnimatorScaleY = ObjectAnimator
                .ofFloat(view, View.SCALE_Y.getName(), new float[] {small ? SMALL_SCALE : 1f});
        // Without translateView only the scale animates.
        if (translateView != null) {
            ObjectAnimator objectAnimatorTranslationY = ObjectAnimator
                    .ofFloat(translateView,View.TRANSLATION_Y.getName(), new float[] {small ? BUTTON_TRANSLATION_Y + tranlationOffset : 0});
            animatorSet.playTogether(objectAnimatorScaleX, objectAnimatorScaleY, objectAnimatorTranslationY);
        } else {
            Log.e(TAG, "buttonAnimate with empty translateView, not translate");
            animatorSet.playTogether(objectAnimatorScaleX, objectAnimatorScaleY);
        }
        // The duration and interpolator set on the set apply to each of its child animators.
        animatorSet.setDuration(ANIMATE_DURATION);
        animatorSet.setInterpolator(new EaseOutCubic());
        animatorSet.removeAllListeners();
        view.setTag(R.id.button_animator,animatorSet);
        animatorSet.start();
    }

    /**
     * Fades the view in to alpha 1 or out to 0 with the same timings as bottomViewAnimate, but
     * never changes visibility, so a faded-out view stays VISIBLE at zero alpha.
     */
    public static void recordProgressTextAnimate(View view, boolean show) {
        if (view == null) {
            Log.d(TAG, "recordProgressTextAnimate view is null, isShow : " + show);
            return;
        }
        // This uses its own tag id, so it does not cancel bottom or button animations running on
        // the same view.
        ObjectAnimator preRecordProgressTextObjectAnimator = (ObjectAnimator) view.getTag(R.id.record_animator);
        if (preRecordProgressTextObjectAnimator != null) {
            if(preRecordProgressTextObjectAnimator.isRunning()){
                preRecordProgressTextObjectAnimator.removeAllListeners();
                preRecordProgressTextObjectAnimator.cancel();
            }
        }
        Log.d(TAG, "recordProgressTextAnimate + isShow : " + show);
        ObjectAnimator objectAnimatorAlpha = ObjectAnimator.ofFloat(view, View.ALPHA.getName(), new float[] {show ? 1f : 0f});
        objectAnimatorAlpha.setDuration(show ? ALPHA_ANIMATE_DURATION : ANIMATE_DURATION);
        objectAnimatorAlpha.setInterpolator(show ? new EaseInOutCubic() : new EaseOutQuint());
        view.setTag(R.id.record_animator, objectAnimatorAlpha);
        objectAnimatorAlpha.start();
    }
}
