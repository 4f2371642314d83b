/*
 * Replays an animation up to a count, then settles the image on its startDrawable, marks it as not
 * playing and unregisters itself.
 */
package app.feed.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage

/**
 * Lottie 重复监听器 - 负责处理动画重复播放逻辑
 */
class LottieRepeatListener(
    private val image: FeedActionLottieImage,
    private val loop: Boolean,
    private val maxCount: Int
) : AnimatorListenerAdapter() {

    private var playCount = 0

    override fun onAnimationStart(animation: Animator?) {
        playCount++
    }

    override fun onAnimationEnd(animation: Animator?) {
        // With loop true and maxCount 3, and each replay firing onAnimationStart, playCount
        // reaches 3 and the third end stops the loop. With loop false, it stops after the first
        // end.
        if (!loop || playCount >= maxCount) {
            image.setImageDrawable(image.startDrawable)
            image.isPlaying = false
            image.removeAnimatorListener(this)
        } else {
            image.playAnimation()
        }
    }
}
