/*
 * Shows the thumbnail border the moment a grow animation starts, so the border stays visible for
 * the whole expansion; the end, cancel and repeat callbacks do nothing.
 */
package app.publish.edit

import android.animation.Animator
import androidx.core.view.isVisible

class ExpandAnimatorListener(
    val holder: PublishThumbnailModel.ThumbnailHolder,
    val startWidth: Int,
    val endWidth: Int,
    val startHeight: Int,
    val endHeight: Int,
    val startAlpha: Float
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        holder.viewBorder.isVisible = true
    }
}
