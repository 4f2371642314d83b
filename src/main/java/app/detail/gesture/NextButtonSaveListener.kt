/*
 * Runs when the width-shrink animation ends: it disables next through
 * NextLayout.setNextEnabled(false) and saves the button's final x under next_layout_location_x. A
 * cancelled animator also reaches onAnimationEnd, so that path saves too.
 */
package app.detail.gesture

import android.animation.Animator
import android.widget.LinearLayout
import app.common.GlobalStore
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.NextLayout

class NextButtonSaveListener(
    private val snapToEnd: Boolean,
    private val startX: Float,
    private val textWidth: Int,
    val owner: NextButtonSnapListener

) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        NextLayout.setNextEnabled(false)
        GlobalStore.instance.store.putFloat("next_layout_location_x",
            owner.nextLayout.findViewById<LinearLayout>(ViewIds.nextButton).x)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
