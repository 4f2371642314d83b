package app.detail.gesture

import android.animation.ValueAnimator
import android.view.View

/**
 * 淡入动画监听器
 */
class FadeInAnimatorListener(private val view: View) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.alpha = animation.animatedValue as Float
        if (view.visibility != View.VISIBLE) {
            // Alpha is set every frame, and the view is made visible on the first frame so the
            // fade is shown.
            view.visibility = View.VISIBLE
        }
    }
}
