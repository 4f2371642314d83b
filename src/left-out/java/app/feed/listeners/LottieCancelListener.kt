/*
 * One-shot end handler for a cancel animation: when it ends, the image shows its cancelDrawable,
 * is marked as not playing, and the listener removes itself.
 */
package app.feed.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage

/**
 * Lottie 取消监听器 - 负责取消动画完成后的处理
 */
class LottieCancelListener(
    private val image: FeedActionLottieImage
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {
        image.setImageDrawable(image.cancelDrawable)
        image.isPlaying = false
        image.removeAnimatorListener(this)
    }
}
