/*
 * Glide target that shows a loaded bitmap in the holder's filterImage; failed loads and clears are
 * ignored, so the image view keeps whatever it showed before.
 */
package app.filter.view

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 滤镜效果图
 *
 */
class ThumbnailTarget(private val holder: FilterItemModel.FilterItemHolder, v: AppCompatImageView) :
    CustomViewTarget<AppCompatImageView, Bitmap>(v) {
    override fun onLoadFailed(errorDrawable: Drawable?) {
    }

    override fun onResourceCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Writes to holder.filterImage rather than the target's own view; FilterItemModel passes
        // the same view for both.
        holder.filterImage.setImageBitmap(resource)

    }
}
