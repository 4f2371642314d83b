package app.main.player.listeners

import android.animation.ValueAnimator

/**
 * 拖动进度动画：while the first drag step animates from the progress the drag began at, each frame
 * reports the animated progress as a user change, so the time shown follows the thumb smoothly.
 */
class SeekAnimationUpdateListener(private val listener: ProgressSeekListener) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val progress = animator.animatedValue as Int
        listener.bar.progressCallback?.invoke(progress, true)
    }
}
