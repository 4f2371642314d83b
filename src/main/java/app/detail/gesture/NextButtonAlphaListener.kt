/*
 * Copies each animated value into the alpha of the next button's text view, so the animator must
 * produce Floats or the cast throws.
 */
package app.detail.gesture

import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatTextView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.NextLayout

class NextButtonAlphaListener(private val nextLayout: NextLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val textView = nextLayout.findViewById<AppCompatTextView>(ViewIds.nextButtonText)
        textView.alpha = animation.animatedValue as Float
    }
}
