/*
 * Drives the thumbnail's grow animation: each frame moves the container's size from its start
 * toward 1.375 times the end size, and its alpha from startAlpha up to 1.
 */
package app.publish.edit

import android.animation.ValueAnimator
import android.widget.LinearLayout

class ExpandUpdateListener(
    val holder: PublishThumbnailModel.ThumbnailHolder,
    val startWidth: Int,
    val endWidth: Int,
    val startHeight: Int,
    val endHeight: Int,
    val startAlpha: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        holder.thumbContainer.layoutParams.apply {
            this as LinearLayout.LayoutParams
            // With start 64, end 64 and an animated value of 0.5, width is 64 + (88 - 64) * 0.5 =
            // 76 px; toInt drops any fraction.
            width = (
                startWidth.toDouble() + (endWidth * 1.375 - startWidth) *
                    (animation.animatedValue as Float)
                ).toInt()
            height = (
                startHeight.toDouble() + (endHeight * 1.375 - startHeight) *
                    (animation.animatedValue as Float)
                ).toInt()
            holder.thumbContainer.layoutParams = this
        }

        holder.thumbContainer.alpha =
            startAlpha + (1 - startAlpha) * (animation.animatedValue as Float)
    }
}
