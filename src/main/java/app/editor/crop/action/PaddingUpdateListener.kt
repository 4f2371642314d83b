/*
 * Turns each animated value into pictures container padding, and while leaving also into
 * placeholder margins so the placeholder shrinks along with it.
 */
package app.editor.crop.action

import android.animation.ValueAnimator

/**
 * 动画更新监听器
 */
internal class PaddingUpdateListener(
    private val binder: CropPreviewViewBinder,
    private val minPadding: Int,
    private val isEntering: Boolean
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = animation.animatedValue as Int
        val left = animatedValue.toFloat() / binder.sideMargin
        // The bottom follows value/sideMargin: with sideMargin 60, pushUpHeight 300 and minPadding
        // 0, a value of 30 gives a bottom of 150.
        val bottom = minPadding + (left * (binder.pushUpHeight - minPadding)).toInt()
        binder.picturesContainer.setPadding(animatedValue, animatedValue, animatedValue, bottom)
        if (!isEntering) {
            binder.cropImageView.setPlaceHolderMargin(animatedValue, animatedValue, animatedValue, bottom)
        }
    }
}
