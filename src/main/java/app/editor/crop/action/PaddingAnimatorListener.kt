/*
 * Finishes the exit padding animation by restoring the normal picture view. The container gets
 * zero padding and becomes visible, while the crop view and its placeholder are hidden and
 * cleared. Entering needs no end step because the update listener has already applied the final
 * padding.
 */
package app.editor.crop.action

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * 动画监听适配器
 */
internal class PaddingAnimatorListener(
    private val binder: CropPreviewViewBinder,
    private val isEntering: Boolean
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        if (!isEntering) {
            binder.picturesContainer.setPadding(0, 0, 0, 0)
            binder.picturesContainer.visibility = View.VISIBLE
            binder.cropImageView.visibility = View.GONE
            binder.cropImageView.placeholderImageView.visibility = View.GONE
            binder.cropImageView.setPlaceHolderMargin(0, 0, 0, 0)
            binder.cropImageView.placeholderImageView.setImageDrawable(null)
        }
    }
}
