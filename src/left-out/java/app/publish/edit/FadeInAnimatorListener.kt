/*
 * Reacts to the animator's lifecycle only at the start, making the holder's border view visible as
 * the animation begins; the end, cancel and repeat callbacks leave the view unchanged, so the
 * border stays shown.
 */
package app.publish.edit

import android.animation.Animator
import android.view.View

class FadeInAnimatorListener(
    private val target: PublishEditImageAdapter.ImageViewHolder,
    private val startWidth: Int,
    private val targetWidth: Int,
    private val startHeight: Int,
    private val targetHeight: Int,
    private val startAlpha: Float
) : Animator.AnimatorListener{

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
        target.viewBorder.visibility = View.VISIBLE
    }
}
