/*
 * Starts a 500 ms integer animation from 0 to a height difference in the dialog, attaches
 * AnimUpdateListener for each frame and CancelHideAnimatorListener for the end, and stores the
 * animator on the dialog.
 */
package app.feedback.listeners

import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import org.jetbrains.anko.dip

class ProgressAnimRunnable(val completeAnim: CompleteAnimTask, val extraHeight: Int):Runnable {
    override fun run() {
        val content = completeAnim.dialog
        content.apply {
            // The end value is the cancel button height plus 8 dp plus completeExtraHeight, minus
            // the text height. For example, 120 px + 24 px (8 dp at density 3) + 0 − 60 px gives
            // 84.
            val animator = ValueAnimator.ofInt(
                0,
                findViewById<AppCompatTextView>(ViewIds.cancelButton).height + completeAnim.dialog.context.dip(8) + completeExtraHeight - findViewById<AppCompatTextView>(
                    ViewIds.downloadContent
                ).height
            )
            animator.duration = 500
            animator.start()
            animator.addUpdateListener(AnimUpdateListener(this@ProgressAnimRunnable))
            animator.addListener(CancelHideAnimatorListener(this@ProgressAnimRunnable))
            content.animator = animator
        }

    }

}
