/*
 * Only when an animation ends, clears the content view's background to transparent and stops it
 * taking clicks; the start, cancel and repeat callbacks do nothing.
 */
package app.feed.listeners

import android.animation.Animator
import androidx.core.content.ContextCompat
import com.zensarel.hlg.ui.components.feed.VideoDetailContentView

class ContentTransparentListener(private val contentView: VideoDetailContentView, private val offset: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // Android also calls onAnimationEnd after a cancel, so a cancelled animation still leaves
        // the view transparent.
        contentView.setBackgroundColor(ContextCompat.getColor(contentView.context, android.R.color.transparent))
        contentView.isClickable = false
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
