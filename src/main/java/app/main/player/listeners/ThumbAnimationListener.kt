/*
 * On each animation frame, treats the animated Float as a thumb size in dp, scales the thumb
 * drawable to that many pixels square and installs it as the bar's thumb, also storing the value
 * in startRatio. The animator must produce Floats, or the cast fails.
 */
package app.main.player.listeners

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import androidx.core.graphics.drawable.toBitmap
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.player.PlayerProgressBar
import org.jetbrains.anko.dip

/**
 * 更新滑块图片
 */
class ThumbAnimationListener(private val bar: PlayerProgressBar) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        //动画中的当前值
        val thumbSize = animator.animatedValue as Float
        //滑块的尺寸
        val px = bar.context.dip(thumbSize)
        //滑块图片
        val thumb = bar.context.getDrawable(R.drawable.bg_player_cover_thumb)?.toBitmap()
        thumb?.apply {
            val thumbBitmap = Bitmap.createScaledBitmap(this, px, px, true)
            val bitmap = BitmapDrawable(bar.resources, thumbBitmap).apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }
            // startRatio is passed to buildAnimator when a drag is released.
            bar.startRatio = animator.animatedValue as Float
            bar.thumb = bitmap
        }

    }
}
