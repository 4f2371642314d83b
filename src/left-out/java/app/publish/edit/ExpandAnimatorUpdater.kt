/*
 * Grows a thumbnail container and fades it in on each animator frame. It interpolates from the
 * start size and alpha toward 1.375 times the target size and full opacity.
 */
package app.publish.edit

import android.animation.ValueAnimator
import android.widget.LinearLayout

class ExpandAnimatorUpdater(
    private val target: PublishEditImageAdapter.ImageViewHolder,
    private val startWidth: Int,
    private val targetWidth: Int,
    private val startHeight: Int,
    private val targetHeight: Int,
    private val startAlpha: Float
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val l = target.thumbContainer
        (l.layoutParams as LinearLayout.LayoutParams).apply {
            val contentWidth = targetWidth * 1.375
            // The animated value must be a Float. Running from 0 to 1, a start width of 100 and a
            // target of 80 give 110 at the end and 105 halfway.
            width = (startWidth + (contentWidth - startWidth) * (animation.animatedValue as Float)).toInt()
            val contentHeight = targetHeight * 1.375
            height = (startHeight + (contentHeight - startHeight) * (animation.animatedValue as Float)).toInt()
            l.layoutParams = this
        }
        l.alpha = startAlpha + ((1f - startAlpha) * (animation.animatedValue as Float))
    }
}
