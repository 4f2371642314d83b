/*
 * Drives one crop-and-rotate animation frame by frame. Each frame resizes the main image and
 * overlay view from the start size toward targetSize and spins both to the animator's current
 * angle. It also resizes notRotatePanel along axes chosen by the rotation. The start size is read
 * through mutable IntRefs at every frame, so it must be filled before the first frame.
 * SizeCaptureListener fills such refs in onAnimationStart.
 */
package editor.image.ui

import android.animation.ValueAnimator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.publish.OverlayView
import com.zensarel.hlg.ui.publish.editor.image.ImageEditorActivity
import kotlin.jvm.internal.Ref

class CropAnimationUpdater(val activity: ImageEditorActivity, val startWidth: Ref.IntRef, val startHeight: Ref.IntRef, val targetSize: IntArray, val rotation: Float) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
            // 更新 mainImage 的大小
            val mainImage = activity.`_$_findCachedViewById`(ViewIds.mainImage) as AppCompatImageView
            val imageParams = mainImage.layoutParams as FrameLayout.LayoutParams
            // Linear interpolation truncated by toInt(): start 400, target 600, fraction 0.5 gives
            // 400 + 100 = 500.
            imageParams.width = startWidth.element + ((targetSize[0] - startWidth.element) * animator.animatedFraction).toInt()
            imageParams.height = startHeight.element + ((targetSize[1] - startHeight.element) * animator.animatedFraction).toInt()
            mainImage.layoutParams = imageParams

            // 更新 mainImage 的旋转中心和角度
            mainImage.pivotX = mainImage.layoutParams.width / 2f
            // Pivots come from layoutParams, which already hold this frame's size, so both views
            // rotate about the new centre rather than the last laid-out one.
            mainImage.pivotY = mainImage.layoutParams.height / 2f
            // animatedValue must be a Float (a float animator), or this cast throws; the angle
            // comes from the animator, not from the rotation field.
            mainImage.rotation = animator.animatedValue as Float

            // 更新 overlayView 的大小
            val overlayView = activity.`_$_findCachedViewById`(ViewIds.overlayView) as OverlayView
            val overlayParams = overlayView.layoutParams as FrameLayout.LayoutParams
            overlayParams.width = startWidth.element + ((targetSize[0] - startWidth.element) * animator.animatedFraction).toInt()
            overlayParams.height = startHeight.element + ((targetSize[1] - startHeight.element) * animator.animatedFraction).toInt()
            overlayView.layoutParams = overlayParams

            // 更新 overlayView 的旋转中心和角度
            overlayView.pivotX = overlayView.layoutParams.width / 2f
            overlayView.pivotY = overlayView.layoutParams.height / 2f
            overlayView.rotation = animator.animatedValue as Float

            // 根据旋转角度更新 notRotatePanel 的大小
            when (rotation % 360) {
                0f, 180f -> {
                    val notRotatePanel = activity.`_$_findCachedViewById`(ViewIds.notRotatePanel) as FrameLayout
                    val panelParams = notRotatePanel.layoutParams as FrameLayout.LayoutParams
                    // Height grows from the start width toward targetSize[1] while the width jumps
                    // straight to targetSize[0].
                    panelParams.height = startWidth.element + ((targetSize[1] - startWidth.element) * animator.animatedFraction).toInt()
                    panelParams.width = targetSize[0]
                    notRotatePanel.layoutParams = panelParams
                }
                90f, 270f -> {
                    val notRotatePanel = activity.`_$_findCachedViewById`(ViewIds.notRotatePanel) as FrameLayout
                    val panelParams = notRotatePanel.layoutParams as FrameLayout.LayoutParams
                    // Axes are swapped for quarter turns: height moves from startHeight toward
                    // targetSize[0] and the width is fixed at targetSize[1].
                    panelParams.height = startHeight.element + ((targetSize[0] - startHeight.element) * animator.animatedFraction).toInt()
                    panelParams.width = targetSize[1]
                    notRotatePanel.layoutParams = panelParams
                }
            }
        }

}
