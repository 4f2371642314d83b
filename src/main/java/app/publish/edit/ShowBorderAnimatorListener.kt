/*
 * Makes the item's border view visible as soon as the expand animation starts, so the border shows
 * while the thumbnail grows. The end, cancel and repeat callbacks do nothing, so a cancelled
 * expand still leaves the border visible.
 */
package app.publish.edit

import android.animation.Animator
import android.view.View
import app.publish.edit.PublishEditInputModel.PublishEditHolder

class ShowBorderAnimatorListener(
    private val holder: PublishEditHolder,
    private val defaultWidth: Int,
    private val width: Int,
    private val defaultHeight: Int,
    private val endHeight: Int,
    private val defaultAlpha: Float
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        holder.viewBorder.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
