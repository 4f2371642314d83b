/*
 * Grows the thumbnail frame by frame. For an animated fraction t from 0 to 1, it moves the size
 * from the start value to 1.375 times the base value, and the alpha from the start value to 1.
 */
package app.publish.edit

import android.animation.ValueAnimator
import android.widget.LinearLayout
import app.publish.edit.PublishEditInputModel.PublishEditHolder

class ExpandAnimatorUpdateListener(
    private val holder: PublishEditHolder,
    private val defaultWidth: Int,
    private val width: Int,
    private val defaultHeight: Int,
    private val height: Int,
    private val defaultAlpha: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        holder.thumbContainer.apply {
            layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                // Example: start 64 and base 64 give a target of 88, so at t = 0.5 the width is 64
                // + (88 − 64) × 0.5 = 76. Reassigning layoutParams requests a new layout on each
                // frame.
                width =
                    (defaultWidth + ((this@ExpandAnimatorUpdateListener.width * 1.375) - defaultWidth) * valueAnimator.animatedValue as Float).toInt()
                height =
                    (defaultHeight + ((this@ExpandAnimatorUpdateListener.height * 1.375) - defaultHeight) * valueAnimator.animatedValue as Float).toInt()
            }
        }
        holder.thumbContainer.alpha =
            defaultAlpha + (1 - defaultAlpha) * (valueAnimator.animatedValue) as Float

    }

}
