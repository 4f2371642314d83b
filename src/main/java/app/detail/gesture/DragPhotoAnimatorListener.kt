/*
 * Keeps the DragPhotoView's animating flag true from an animator's start to its end. At the end it
 * also removes every listener from that animator, including itself. Repeat and cancel do nothing.
 */
package app.detail.gesture

import android.animation.Animator
import com.zensarel.hlg.ui.components.detail.DragPhotoView

class DragPhotoAnimatorListener(private val dragPhotoView: DragPhotoView) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        dragPhotoView.setAnimating(true)
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        dragPhotoView.setAnimating(false)
        animation.removeAllListeners()
    }

    override fun onAnimationCancel(animation: Animator) {
    }
}
