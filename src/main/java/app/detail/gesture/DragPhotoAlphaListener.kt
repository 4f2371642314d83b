/*
 * Feeds each frame's Float value to DragPhotoView.updateAlpha, so the animator must emit Floats or
 * the cast throws.
 */
package app.detail.gesture

import android.animation.ValueAnimator
import com.zensarel.hlg.ui.components.detail.DragPhotoView

class DragPhotoAlphaListener(private val dragPhotoView: DragPhotoView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        dragPhotoView.updateAlpha(animation.animatedValue as Float)
    }
}
