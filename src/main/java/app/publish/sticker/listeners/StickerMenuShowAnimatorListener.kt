/*
 * When the show animation starts, sets the scale-down lock on the menu layout. The other callbacks
 * are empty, so the lock stays set until something else clears it, such as the hide listener's end
 * callback.
 */
package app.publish.sticker.listeners

import android.animation.Animator
import com.zensarel.hlg.ui.components.publish.sticker.StickerMenuLayout
import com.zensarel.hlg.ui.components.publish.sticker.StickerMenuLayout.Companion.setScaleDownLocked

class StickerMenuShowAnimatorListener(private val menuLayout: StickerMenuLayout) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        menuLayout.setScaleDownLocked(true)
    }
}
