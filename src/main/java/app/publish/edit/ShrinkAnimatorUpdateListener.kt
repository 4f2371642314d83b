/*
 * Shrinks the thumbnail frame by frame. For an animated fraction t from 0 to 1, it moves the size
 * linearly from the start value to the given target, and the alpha from the start value to 0.5.
 */
package app.publish.edit

import android.animation.ValueAnimator
import android.widget.LinearLayout
import app.publish.edit.PublishEditInputModel.PublishEditHolder

class ShrinkAnimatorUpdateListener(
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
                // Example: start 88 and target 64 give 88 − (88 − 64) × 0.5 = 76 at t = 0.5. Alpha
                // going from 1 to 0.5 is 0.75 at the same point.
                width =
                    (defaultWidth - (defaultWidth - this@ShrinkAnimatorUpdateListener.width) * valueAnimator.animatedValue as Float).toInt()
                height =
                    (defaultHeight - (defaultHeight - this@ShrinkAnimatorUpdateListener.height) * valueAnimator.animatedValue as Float).toInt()
            }
        }
        holder.thumbContainer.alpha =
            defaultAlpha - (defaultAlpha - 0.5f) * (valueAnimator.animatedValue) as Float
    }

}
