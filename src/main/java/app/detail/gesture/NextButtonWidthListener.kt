/*
 * Per-frame listener for the width shrink. It writes the animated Int width into the button's
 * FrameLayout params and, when snapped to the end, moves x right by the same fraction of the text
 * width, which keeps the right edge fixed. For example, startX 760, text 160 and fraction 0.5 give
 * 840.
 */
package app.detail.gesture

import android.animation.ValueAnimator
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.resources.ids.ViewIds

class NextButtonWidthListener(
    private val snapToEnd: Boolean,
    private val startX: Float,
    private val textWidth: Int,
    val owner: NextButtonSnapListener
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val nextButton = owner.nextLayout.findViewById<LinearLayout>(ViewIds.nextButton)
        val layoutParams = nextButton.layoutParams as FrameLayout.LayoutParams
        layoutParams.width = animation.animatedValue as Int
        nextButton.layoutParams = layoutParams

        if (snapToEnd){
            owner.nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x = startX + textWidth * animation.animatedFraction
        }
    }
}
