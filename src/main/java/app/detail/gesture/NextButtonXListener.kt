/*
 * Moves the next button horizontally to each animated value, looking the button up on every frame,
 * so the animator must yield Float values.
 */
package app.detail.gesture

import android.animation.ValueAnimator
import android.widget.LinearLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.NextLayout

class NextButtonXListener(val nextLayout: NextLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val nextButton = nextLayout.findViewById<LinearLayout>(ViewIds.nextButton)
        nextButton.x = (animation.animatedValue as Float).toFloat()
    }
}
