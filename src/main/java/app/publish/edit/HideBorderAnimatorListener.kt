/*
 * Makes the item's border view gone as soon as the shrink animation starts, so no border shows
 * while the thumbnail shrinks. The end, cancel and repeat callbacks do nothing, so a cancelled
 * shrink still leaves the border hidden.
 */
package app.publish.edit

import android.animation.Animator
import android.view.View
import app.publish.edit.PublishEditInputModel.PublishEditHolder

class HideBorderAnimatorListener(
    private val holder: PublishEditHolder,
    private val defaultWidth: Int,
    private val width: Int,
    private val defaultHeight: Int,
    private val endHeight: Int,
    private val defaultAlpha: Float
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator) {
        holder.viewBorder.visibility = View.GONE
    }

    override fun onAnimationEnd(animator: Animator) {

    }

    override fun onAnimationCancel(animator: Animator) {

    }

    override fun onAnimationRepeat(animator: Animator) {

    }
}
