/*
 * Drives the shrink animation: each frame moves the container's size linearly from its start to
 * the end size, and its alpha from startAlpha down to .5.
 */
package app.publish.edit

import android.animation.ValueAnimator
import android.widget.LinearLayout

class ShrinkUpdateListener(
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
            // For example, going from 88 to 64 px at an animated value of 0.5 gives 88 - 24 * 0.5
            // = 76 px; toInt truncates any fraction.
            width = (startWidth - (startWidth - endWidth) * (animation.animatedValue as Float)).toInt()
            height = (startHeight - (startHeight - endHeight) * (animation.animatedValue as Float)).toInt()
            holder.thumbContainer.layoutParams = this
        }

        holder.thumbContainer.alpha =
            startAlpha - (startAlpha - .5f) * (animation.animatedValue as Float)
    }
}
