/*
 * Listens to the animator built by ProgressAnimRunnable; only the end event does work, hiding the
 * cancel button and then handing off to FileCompleteRunnable.
 */
package app.feedback.listeners

import android.animation.Animator
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds

class CancelHideAnimatorListener(
    val animRunnable: ProgressAnimRunnable
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        val cancel = animRunnable.completeAnim.dialog.findViewById<AppCompatTextView>(ViewIds.cancelButton)
        cancel.visibility = View.GONE
        // Posting onto the container runs onDownloadFinished from the view's message queue instead
        // of inside the animator's end callback.
        animRunnable.completeAnim.dialog.findViewById<RelativeLayout>(ViewIds.dialogContainer).post(FileCompleteRunnable(this))
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

}
