package app.main.player.listeners

import android.animation.ValueAnimator
import com.zensarel.hlg.ui.components.player.PlayerProgressBar

/**
 * 更新进度条上下留白：the bar's vertical padding follows the animated size, and the size is kept in
 * lastValue, so an interrupted animation resumes from where it stopped.
 */
class IntAnimatorUpdateListener(private val bar: PlayerProgressBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val size = animator.animatedValue as Int
        bar.lastValue = size
        bar.setPadding(bar.paddingLeft, size, bar.paddingRight, size)
    }
}
