package app.feed.listeners

import android.animation.ValueAnimator
import com.zensarel.hlg.ui.components.feed.ExpandableTitleView

/**
 * Steps the title's height along the expand animation (ValueAnimator.ofInt between its two heights).
 */
class ExpandUpdateListener(private val titleView: ExpandableTitleView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        titleView.layoutParams.height = animation.animatedValue as Int
        titleView.requestLayout()
    }
}
