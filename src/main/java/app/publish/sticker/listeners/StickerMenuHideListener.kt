/*
 * Clears the menu layout's scale-up lock through setScaleUpLocked(false) once the hide animation
 * ends; the start, cancel and repeat callbacks do nothing.
 */
package app.publish.sticker.listeners

import android.animation.Animator
import com.zensarel.hlg.ui.components.publish.sticker.StickerMenuLayout
import com.zensarel.hlg.ui.components.publish.sticker.StickerMenuLayout.Companion.setScaleUpLocked

/**
 * 动画监听器：菜单隐藏动画。
 */
class StickerMenuHideListener(private val menuLayout: StickerMenuLayout) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        menuLayout.setScaleUpLocked(false) // 动画结束时解锁缩放
    }

    /**
     * This callback leaves the scale-up lock as it is, because only onAnimationEnd releases it.
     */
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
