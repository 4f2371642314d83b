/*
 * Sets the view's alpha on every frame. It hides the view as INVISIBLE, which keeps its layout
 * space, only on a frame whose value is exactly 0.
 */
package app.detail.gesture

import android.animation.ValueAnimator
import android.view.View

/**
 * 淡出动画监听器
 */
class FadeOutAnimatorListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
        if ((animation.animatedValue as Float) == 0.0f) {
            view.visibility = View.INVISIBLE
        }
    }
}
