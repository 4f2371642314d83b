/*
 * Re-centres the pivots of the main image and overlay once an animation finishes. Later rotations
 * then turn about the centre of their final size. The start, cancel and repeat callbacks do
 * nothing.
 */
package editor.image.ui

import android.animation.Animator
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.publish.OverlayView
import com.zensarel.hlg.ui.publish.editor.image.ImageEditorActivity
import kotlin.jvm.internal.Ref

class PivotResetListener(val activity: ImageEditorActivity, val startWidth: Ref.IntRef, val startHeight: Ref.IntRef, val targetSize: IntArray, val rotation: Float) : Animator.AnimatorListener {
    /**
     * Android also calls onAnimationEnd after a cancel, so the pivots are re-centred on whatever
     * partial size the last frame set.
     */
    override fun onAnimationEnd(animation: Animator) {
        // 重置 pivot
            val mainImage = activity.`_$_findCachedViewById`(ViewIds.mainImage) as AppCompatImageView
            // layoutParams hold the size last assigned by the update listener, which is targetSize
            // when the fraction reached 1.
            mainImage.pivotX = mainImage.layoutParams.width / 2f
            mainImage.pivotY = mainImage.layoutParams.height / 2f

            val overlayView = activity.`_$_findCachedViewById`(ViewIds.overlayView) as OverlayView
            overlayView.pivotX = overlayView.layoutParams.width / 2f
            overlayView.pivotY = overlayView.layoutParams.height / 2f
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
