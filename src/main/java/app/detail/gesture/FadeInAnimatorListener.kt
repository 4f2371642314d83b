package app.detail.gesture

import android.animation.ValueAnimator
import android.view.View

/**
 * 淡入动画监听器
 */
class FadeInAnimatorListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
        if ((animation.animatedValue as Float) == 1.0f) {
            // Alpha is set every frame, but visibility changes only when the value is exactly
            // 1.0f.
            view.visibility = View.VISIBLE
        }
    }
}
