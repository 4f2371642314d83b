/*
 * Sets the menu layout's scale-up lock as soon as the show animation starts. No callback here
 * releases it, so the lock stays set after the show animation ends or is cancelled, until other
 * code clears it, for example the end callback of StickerMenuHideListener.
 */
package app.publish.sticker.listeners

import android.animation.Animator
import com.zensarel.hlg.ui.components.publish.sticker.StickerMenuLayout
import com.zensarel.hlg.ui.components.publish.sticker.StickerMenuLayout.Companion.setScaleUpLocked

/**
 * 动画监听器：菜单显示动画。
 */
class StickerMenuShowListener(private val menuLayout: StickerMenuLayout) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        menuLayout.setScaleUpLocked(true) // 动画开始时锁定缩放
    }

    override fun onAnimationEnd(animation: Animator) {
        // 动画结束时不改变锁定状态
    }

    override fun onAnimationCancel(animation: Animator) {
        // 动画取消时不改变锁定状态
    }

    override fun onAnimationRepeat(animation: Animator) {}
}
