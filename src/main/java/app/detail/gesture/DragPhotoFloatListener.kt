/*
 * Hands each frame's Float value to DragPhotoView.applyAnimatedValue, then invalidates the view so
 * that the new value gets drawn.
 */
package app.detail.gesture

import android.animation.ValueAnimator
import com.zensarel.hlg.ui.components.detail.DragPhotoView

class DragPhotoFloatListener(private val dragPhotoView: DragPhotoView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        dragPhotoView.applyAnimatedValue(animation.animatedValue as Float)
        dragPhotoView.invalidate()
    }
}
