/*
 * Animator listener for the shrink animation that hides the thumbnail border as soon as the
 * animation starts; its other callbacks do nothing.
 */
package app.publish.edit

import android.animation.Animator
import android.view.View

class ThumbnailFadeListener(
    val holder: PublishEditImageAdapter.ImageViewHolder,
    val startWidth: Int,
    val endWidth: Int,
    val startHeight: Int,
    val endHeight: Int,
    val startAlpha: Float
) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        holder.viewBorder.visibility = View.GONE
    }
}
