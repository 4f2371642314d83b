/*
 * Drives one animation frame by frame from a single float: the detail title's bottom margin, the
 * content background's alpha and the collapse title's alpha all follow the animated value.
 */
package app.feed.listeners

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.feed.ExpandableTitleView
import com.zensarel.hlg.ui.components.feed.VideoDetailContentView

class TitleMarginAlphaUpdater(private val contentView: VideoDetailContentView, private val marginScale: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val layoutParams = contentView.findViewById<ExpandableTitleView>(ViewIds.detailTitle)
            .layoutParams as ViewGroup.MarginLayoutParams
        // Linear and truncated toward zero: with marginScale 200, a value of 0.5 gives a 100px
        // margin.
        layoutParams.bottomMargin = ((animation.animatedValue as Float) * marginScale).toInt()
        // Setting layoutParams again makes the view request a new layout; changing the object
        // alone would not.
        contentView.findViewById<ExpandableTitleView>(ViewIds.detailTitle)
            .layoutParams = layoutParams
        contentView.background?.apply {
            // Drawable alpha runs from 0 to 255, so 1.0 gives 255; a null background is skipped.
            alpha = ((animation.animatedValue as Float) * 255).toInt()
        }
        contentView.findViewById<AppCompatTextView>(ViewIds.collapseTitle)
            .apply {
                alpha = animation.animatedValue as Float
            }
    }
}
