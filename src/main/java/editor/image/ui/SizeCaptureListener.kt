/*
 * Records the main image's size when an animation starts, into IntRefs that an update listener can
 * share. Because the refs are written here, frames interpolate from the size actually shown at the
 * start, not from a value fixed at construction.
 */
package editor.image.ui

import android.animation.Animator
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.publish.editor.image.ImageEditorActivity
import kotlin.jvm.internal.Ref

class SizeCaptureListener(val activity: ImageEditorActivity, val startWidth: Ref.IntRef, val startHeight: Ref.IntRef, val targetSize: IntArray, val rotation: Float) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        // 记录动画开始时的尺寸，供共享同一 IntRef 的更新监听器使用
        startWidth.element = (activity.`_$_findCachedViewById`(ViewIds.mainImage) as AppCompatImageView).width
        startHeight.element = (activity.`_$_findCachedViewById`(ViewIds.mainImage) as AppCompatImageView).height
    }

    override fun onAnimationEnd(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}
