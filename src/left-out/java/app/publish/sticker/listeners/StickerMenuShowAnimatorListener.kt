package app.publish.sticker.listeners

import android.animation.Animator
import com.zensarel.hlg.ui.components.publish.sticker.StickerMenuLayout

class StickerMenuShowAnimatorListener(private val menuLayout: StickerMenuLayout) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
        // Scale-down is locked from the start of the show animation; the hide listener releases
        // it.
        StickerMenuLayout.setScaleDownLocked(menuLayout, true)
    }
}
