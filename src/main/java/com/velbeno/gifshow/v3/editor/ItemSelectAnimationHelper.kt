/*
 * Plays scale and fade animations on a view, with one AnimatorSet per kind kept in a field. Each
 * public call cancels that kind's previous set if it is running, then starts a new set from the
 * view's current value. Canceling fires a reset listener: scale goes back to 1 and alpha goes to
 * 0. Only the same kind is canceled, so a show does not stop a running hide, and a scale-up does
 * not stop a running scale-down.
 */
package com.velbeno.gifshow.v3.editor

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.view.View
import app.animation.easing.EaseOutCubic
import app.animation.easing.EaseOutQuad
import app.animation.easing.EaseOutSine

/**
 * A fade takes 300 ms; a scale-down goes to 90% in 100 ms, and a scale-up returns to full size in
 * 300 ms.
 */
const val ALPHA_TIME = 300L
const val SCALE_DOWN_PERCENT = 0.9f
const val SCALE_DOWN_TIME = 100L
const val SCALE_UP_TIME = 300L

class ItemSelectAnimationHelper {

    private var mScaleDownAnimatorSet: AnimatorSet? = null
    private var mScaleUpAnimatorSet: AnimatorSet? = null
    private var mAlphaShowAnimatorSet: AnimatorSet? = null
    private var mAlphaHideAnimatorSet: AnimatorSet? = null

    fun alphaHideView(view: View) {
        cancelLast(mAlphaHideAnimatorSet)
        mAlphaHideAnimatorSet = alphaView(view, 0f, EaseOutQuad(), ALPHA_TIME)
    }

    fun alphaShowView(view: View) {
        cancelLast(mAlphaShowAnimatorSet)
        mAlphaShowAnimatorSet = alphaView(view, 1f, EaseOutCubic(), ALPHA_TIME)
    }

    fun scaleDownView(view: View) {
        cancelLast(mScaleDownAnimatorSet)
        mScaleDownAnimatorSet = scaleView(view, SCALE_DOWN_PERCENT, EaseOutSine(), SCALE_DOWN_TIME)
    }

    fun scaleUpView(view: View) {
        cancelLast(mScaleUpAnimatorSet)
        mScaleUpAnimatorSet = scaleView(view, 1f, EaseOutCubic(), SCALE_UP_TIME)
    }

    /**
     * cancel() calls the set's onAnimationCancel, which resets the view before the new animation
     * reads its start value.
     */
    private fun cancelLast(animatorSet: AnimatorSet?) {
        if (animatorSet != null && animatorSet.isRunning) {
            animatorSet.cancel()
        }
    }

    private fun scaleView(
        view: View,
        toScale: Float,
        interpolator: TimeInterpolator,
        duration: Long
    ): AnimatorSet {
        // Start values are read from the view now. For example, scaleUpView during a running
        // scale-down starts from the part-way value, such as 0.95.
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            ObjectAnimator.ofFloat(view, View.SCALE_X, view.scaleX, toScale),
            ObjectAnimator.ofFloat(view, View.SCALE_Y, view.scaleY, toScale),
        )
        animatorSet.interpolator = interpolator
        animatorSet.duration = duration
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            // Because of this reset, calling scaleDownView again mid-animation restarts the shrink
            // from 1.0 instead of from the current value.
            override fun onAnimationCancel(animation: Animator) {
                view.scaleX = 1f
                view.scaleY = 1f
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
        return animatorSet
    }

    private fun alphaView(
        view: View,
        toAlpha: Float,
        interpolator: TimeInterpolator,
        duration: Long
    ): AnimatorSet {
        val animatorSet = AnimatorSet()
        animatorSet.play(
            ObjectAnimator.ofFloat(view, View.ALPHA, view.alpha, toAlpha)
        )
        animatorSet.interpolator = interpolator
        animatorSet.duration = duration
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {}
            // Alpha is set to 0 on any cancel, whether the set was showing or hiding. An
            // interrupted alphaShowView therefore fades in again from 0, and an interrupted
            // alphaHideView then animates from 0 to 0.
            override fun onAnimationCancel(animation: Animator) {
                view.alpha = 0.0f
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
        return animatorSet
    }
}
