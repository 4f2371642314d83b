/*
 * Runs a title animation per frame from one Float: the animated value scales the detail title's
 * bottom margin, sets the content background's alpha and sets the collapse title's alpha, so the
 * three move together.
 */
package app.feed.listeners

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.feed.ExpandableTitleView
import com.zensarel.hlg.ui.components.feed.VideoDetailContentView

/**
 * 通过margin控制
 */
class TitleMarginFadeUpdater(
    private val contentView: VideoDetailContentView,
    private val marginScale: Int
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = contentView.findViewById<ExpandableTitleView>(ViewIds.detailTitle)
            .layoutParams as ViewGroup.MarginLayoutParams
        // Pixels, truncated: with marginScale 120 and value 0.25, the margin is 30.
        layoutParams.bottomMargin = ((animation.animatedValue as Float) * marginScale).toInt()
        // The assignment, not just the mutation, is what triggers a layout pass with the new
        // margin.
        contentView.findViewById<ExpandableTitleView>(ViewIds.detailTitle)
            .layoutParams = layoutParams
        contentView.background?.apply {
            // Scaled to the 0 to 255 drawable range; at 0.5 this gives 127, and nothing happens
            // without a background.
            alpha = ((animation.animatedValue as Float) * 255).toInt()
        }
        contentView.findViewById<AppCompatTextView>(ViewIds.collapseTitle)
            .apply {
                alpha = animation.animatedValue as Float
            }
    }
}
