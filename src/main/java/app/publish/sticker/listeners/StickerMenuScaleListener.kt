/*
 * On each animation frame, the animator's current value is cast to Float and set as both scaleX
 * and scaleY of the menu's delete button, so the button grows or shrinks evenly.
 */
package app.publish.sticker.listeners

import android.animation.ValueAnimator
import com.zensarel.hlg.ui.components.publish.sticker.StickerMenuLayout
import com.zensarel.hlg.ui.components.publish.sticker.StickerMenuLayout.Companion.deleteButtonOf

/**
 * 动画监听器：更新删除按钮的缩放。
 */
class StickerMenuScaleListener(private val menuLayout: StickerMenuLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast fails with ClassCastException unless the animator produces Float values, as one
        // built with ofFloat does.
        menuLayout.deleteButtonOf().scaleX = animation.animatedValue as Float
        menuLayout.deleteButtonOf().scaleY = animation.animatedValue as Float
    }
}
