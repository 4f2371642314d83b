/*
 * Applies each frame's animated value to the delete button of the menu layout as an equal
 * horizontal and vertical scale.
 */
package app.publish.sticker.listeners

import android.animation.ValueAnimator
import com.zensarel.hlg.ui.components.publish.sticker.StickerMenuLayout
import com.zensarel.hlg.ui.components.publish.sticker.StickerMenuLayout.Companion.deleteButtonOf

/**
 * 动画更新监听器，用于更新删除按钮的缩放。
 */
class StickerMenuScaleUpdater(private val menuLayout: StickerMenuLayout) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The value is read and cast once per frame, so both axes get the same number; an animator
        // that does not produce Float values makes this cast throw.
        val scale = animation.animatedValue as Float
        menuLayout.deleteButtonOf().scaleX = scale
        menuLayout.deleteButtonOf().scaleY = scale
    }
}
