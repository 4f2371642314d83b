/*
 * Fades a ChannelSwitcherContainer's curDesc and bgMask views together with a running animation,
 * and forces bkDesc fully transparent on every frame while that happens.
 */
package app.feed.listeners

import android.animation.ValueAnimator
import android.view.View
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.feed.ChannelSwitcherContainer

class ChannelSwitcherAlphaUpdater(private val owner: ChannelSwitcherContainer) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        owner.curDesc.apply {
            // The animator must produce Float values; any other type fails this cast.
            alpha = animation.animatedValue as Float
        }
        owner.findViewById<View>(ViewIds.bgMask).apply {
            alpha = animation.animatedValue as Float
        }
        owner.bkDesc.apply {
            alpha = 0f
        }
    }
}
