/*
 * As soon as an animation starts, gives the content view the title background colour and makes it
 * clickable; the end, cancel and repeat callbacks do nothing.
 */
package app.feed.listeners

import android.animation.Animator
import androidx.core.content.ContextCompat
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.feed.VideoDetailContentView

class ContentOpaqueListener(private val contentView: VideoDetailContentView, private val offset: Int) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // Applied at start, so the opaque background and click handling are already in place while
        // the animation runs.
        contentView.setBackgroundColor(ContextCompat.getColor(contentView.context, R.color.color_bk_title))
        contentView.isClickable = true
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
