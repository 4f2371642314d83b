/*
 * When an animation ends, shows the title's fullText, clears its animating flag and re-enables the
 * view so it accepts clicks again.
 */
package app.feed.listeners

import android.animation.Animator
import com.zensarel.hlg.ui.components.feed.ExpandableTitleView

class TitleTextAnimatorListener(private val titleView: ExpandableTitleView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {
        titleView.text = titleView.fullText
        titleView.animating = false
        titleView.isEnabled = true
    }
}
