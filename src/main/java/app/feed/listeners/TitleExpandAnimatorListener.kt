/*
 * Clears the title view's animating flag when an animation ends; because a cancelled Animator also
 * reports onAnimationEnd, a cancel clears it too.
 */
package app.feed.listeners

import android.animation.Animator
import com.zensarel.hlg.ui.components.feed.ExpandableTitleView

class TitleExpandAnimatorListener(private val titleView: ExpandableTitleView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) { titleView.animating = false }
    override fun onAnimationRepeat(animation: Animator) {}
}
