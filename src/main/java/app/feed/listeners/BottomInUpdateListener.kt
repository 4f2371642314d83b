package app.feed.listeners

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.Space
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.feed.VideoDetailContentView

/**
 * Opens room under the content for the "view more" link: the space's bottom margin follows the
 * animated Int (hideViewMore sets it back to 0).
 */
class BottomInUpdateListener(private val contentView: VideoDetailContentView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val space = contentView.findViewById<Space>(R.id.space)
        val params = space.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = animation.animatedValue as Int
        space.layoutParams = params
    }
}
