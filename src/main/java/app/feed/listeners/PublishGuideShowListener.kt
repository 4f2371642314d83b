/*
 * Makes the publish guide view visible when its animation starts, so the animation is seen from
 * its first frame; the other callbacks do nothing.
 */
package app.feed.listeners

import android.animation.Animator
import android.view.View
import com.zensarel.hlg.ui.components.feed.UgcPublishGuideView

class PublishGuideShowListener(private val guideView: UgcPublishGuideView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        guideView.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
