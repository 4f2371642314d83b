/*
 * Runs after the snap-to-side animation and builds a 150 ms animation that shrinks the next
 * button's width by its text view's width. NextButtonWidthListener applies each frame, and
 * NextButtonSaveListener stores the final position.
 */
package app.detail.gesture

import android.animation.Animator
import android.animation.ValueAnimator
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.NextLayout

class NextButtonSnapListener(
    val nextLayout: NextLayout
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // The button counts as snapped to the end only when x equals the right safe edge exactly;
        // any other position keeps x fixed while it shrinks.
        val snapToEnd = nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x ==
            (nextLayout.width - nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).width - nextLayout.safeEnd).toFloat()
        val startX = nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x
        val textWidth = nextLayout.findViewById<AppCompatTextView>(ViewIds.nextButtonText).width

        // For example, a button width of 240 with a text width of 160 animates down to 80.
        val widthAnimator = ValueAnimator.ofInt(
            nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).width,
            nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).width - nextLayout.findViewById<AppCompatTextView>(
                ViewIds.nextButtonText).width)
        widthAnimator.addUpdateListener(NextButtonWidthListener(snapToEnd, startX, textWidth,this))
        widthAnimator.addListener(NextButtonSaveListener(snapToEnd, startX, textWidth,this))
        widthAnimator.duration = 150
        widthAnimator.start()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
