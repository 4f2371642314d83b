/*
 * Passes each frame's animated value to DragPhotoView.updateScale as an Int, so the driving
 * animator must produce integer values.
 */
package app.detail.gesture

import android.animation.ValueAnimator
import com.zensarel.hlg.ui.components.detail.DragPhotoView

class DragPhotoScaleListener(private val dragPhotoView: DragPhotoView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        dragPhotoView.updateScale(animation.animatedValue as Int)
    }
}
