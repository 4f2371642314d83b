/*
 * Per-frame update for the shrink animation that interpolates the thumbnail frame's layout size
 * and alpha linearly in the animator's eased value.
 */
package app.publish.edit

import android.animation.ValueAnimator
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams

class ThumbnailResizeListener(
    val holder: PublishEditImageAdapter.ImageViewHolder,
    val startWidth: Int,
    val endWidth: Int,
    val startHeight: Int,
    val endHeight: Int,
    val startAlpha: Float
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        holder.thumbContainer.updateLayoutParams<LinearLayout.LayoutParams> {
            // With startWidth 88, endWidth 64 and a value of 0.5 this gives 76. toInt truncates,
            // and the cast needs a float animator.
            width = (startWidth - (startWidth - endWidth) * (animation.animatedValue as Float)).toInt()
            height = (startHeight - (startHeight - endHeight) * (animation.animatedValue as Float)).toInt()
        }
        // Alpha always ends at 0.5; starting from 1 it is 0.75 halfway.
        holder.thumbContainer.alpha = (startAlpha - (startAlpha - 0.5f) * (animation.animatedValue as Float))
    }
}
