/*
 * End handler that settles a Lottie image on one of two drawable resources, clears its playing
 * flag and unregisters itself, so it acts for one animation only.
 */
package app.feed.listeners

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.core.content.ContextCompat
import com.zensarel.hlg.ui.components.feed.FeedActionLottieImage

/**
 * Lottie 状态监听器 - 负责处理动画状态切换
 */
class LottieStateListener(
    private val image: FeedActionLottieImage,
    private val active: Boolean,
    private val activeResId: Int,
    private val inactiveResId: Int
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator?) {}

    override fun onAnimationEnd(animation: Animator?) {
        // active is fixed at construction: true shows activeResId and false shows inactiveResId,
        // looked up from the image's context at the end.
        if (active) {
            image.setImageDrawable(ContextCompat.getDrawable(image.context, activeResId))
        } else {
            image.setImageDrawable(ContextCompat.getDrawable(image.context, inactiveResId))
        }
        image.isPlaying = false
        image.removeAnimatorListener(this)
    }
}
