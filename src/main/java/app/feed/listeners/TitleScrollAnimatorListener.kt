/*
 * Only the start callback acts; cancel, end and repeat do nothing, so a repeating animation does
 * not reset the scroll again.
 */
package app.feed.listeners

import android.animation.Animator
import com.zensarel.hlg.ui.components.feed.ExpandableTitleView

// 动画开始时将标题滚动回起点

class TitleScrollAnimatorListener(private val titleView: ExpandableTitleView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { titleView.scrollTo(0, 0) }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
