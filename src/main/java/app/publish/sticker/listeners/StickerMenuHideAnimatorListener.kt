/*
 * When the hide animation ends, clears the scale-down lock on the menu layout; the other three
 * callbacks do nothing. Android's animator calls onAnimationEnd after a cancel as well, so a
 * cancelled hide also releases the lock.
 */
package app.publish.sticker.listeners

import android.animation.Animator
import com.zensarel.hlg.ui.components.publish.sticker.StickerMenuLayout
import com.zensarel.hlg.ui.components.publish.sticker.StickerMenuLayout.Companion.setScaleDownLocked

class StickerMenuHideAnimatorListener(private val menuLayout: StickerMenuLayout) :
        Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        menuLayout.setScaleDownLocked(false)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
