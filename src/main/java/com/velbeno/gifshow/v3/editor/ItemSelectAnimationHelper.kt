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
 * Runs scale and alpha animations on a view, keeping one running set per kind.
 */
class ItemSelectAnimationHelper {

    private var mScaleDownAnimatorSet: AnimatorSet? = null
    private var mScaleUpAnimatorSet: AnimatorSet? = null
    private var mAlphaShowAnimatorSet: AnimatorSet? = null
    private var mAlphaHideAnimatorSet: AnimatorSet? = null

    fun alphaHideView(view: View) {
        // Only the previous hide is cancelled; a running show animation is left as is.
        cancelLast(mAlphaHideAnimatorSet)
        mAlphaHideAnimatorSet = alphaView(view, 0f, EaseOutQuad(), 300)
    }

    fun alphaShowView(view: View) {
        cancelLast(mAlphaShowAnimatorSet)
        mAlphaShowAnimatorSet = alphaView(view, 1f, EaseOutCubic(), 300)
    }

    fun scaleDownView(view: View) {
        cancelLast(mScaleDownAnimatorSet)
        mScaleDownAnimatorSet = scaleView(view, 0.9f, EaseOutSine(), 100)
    }

    fun scaleUpView(view: View) {
        cancelLast(mScaleUpAnimatorSet)
        mScaleUpAnimatorSet = scaleView(view, 1f, EaseOutCubic(), 300)
    }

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
            // cancelLast runs before scaleView reads view.scaleX, so after a cancel the new
            // animation starts from scale 1.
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
            override fun onAnimationCancel(animation: Animator) {
                // A cancelled fade snaps to invisible, so the next fade starts from alpha 0
                // whichever direction was cancelled.
                view.alpha = 0.0f
            }

            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorSet.start()
        return animatorSet
    }
}
