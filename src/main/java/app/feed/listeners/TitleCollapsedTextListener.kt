/*
 * Swaps the title to its truncatedText as soon as an animation starts, so the shortened text is in
 * place while it runs; the other callbacks do nothing.
 */
package app.feed.listeners

import android.animation.Animator
import com.zensarel.hlg.ui.components.feed.ExpandableTitleView

class TitleCollapsedTextListener(private val titleView: ExpandableTitleView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) { titleView.text = titleView.truncatedText }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationEnd(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
