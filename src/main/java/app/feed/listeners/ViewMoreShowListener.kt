/*
 * When its animation starts, shows the content view's view-more label and marks the content view
 * as expanded, before the first frame; the end, cancel and repeat callbacks do nothing.
 */
package app.feed.listeners

import android.animation.Animator
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.feed.VideoDetailContentView

class ViewMoreShowListener(private val contentView: VideoDetailContentView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        contentView.findViewById<AppCompatTextView>(ViewIds.viewMore)
            .apply { visibility = View.VISIBLE }
        // Set at start, so expanded is already true even if the animation is later cancelled.
        contentView.expanded = true
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
