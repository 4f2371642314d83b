/*
 * Hides the publish guide view once its animation ends.
 */
package app.feed.listeners

import android.animation.Animator
import android.view.View
import com.zensarel.hlg.ui.components.feed.UgcPublishGuideView

/**
 * 向导view动画监听
 */
class GuideAnimatorListener(private val guideView: UgcPublishGuideView) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        guideView.visibility = View.GONE
    }

    /**
     * Nothing extra happens on cancel; the view is hidden only in onAnimationEnd.
     */
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
