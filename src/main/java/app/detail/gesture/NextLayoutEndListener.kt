/*
 * When the animation it is attached to finishes, including after a cancel, this calls
 * nextLayout.fadeOutText; the start, cancel and repeat callbacks do nothing.
 */
package app.detail.gesture

import android.animation.Animator
import com.zensarel.hlg.ui.components.detail.NextLayout

class NextLayoutEndListener(val nextLayout: NextLayout) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {

    }

    // 整个动画结束monitoring
    override fun onAnimationEnd(animation: Animator) {
        nextLayout.fadeOutText()
    }
    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
