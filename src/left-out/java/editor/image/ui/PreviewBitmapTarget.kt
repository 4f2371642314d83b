/*
 * Glide target for the preview bitmap loaded by EditPanelLayoutObserver. On success it puts the
 * bitmap into the editor's main image, and failed or cleared loads leave the view as it is.
 */
package editor.image.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.appcompat.widget.AppCompatImageView
import app.resources.ids.ViewIds
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

class PreviewBitmapTarget(
    view: AppCompatImageView,
    private val owner: EditPanelLayoutObserver,
    private val width: Int,
    private val height: Int
) : CustomViewTarget<AppCompatImageView, Bitmap>(view) {
    override fun onLoadFailed(errorDrawable: Drawable?) {}

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        owner.activity.findViewById<AppCompatImageView>(ViewIds.mainImage).setImageBitmap(resource)
    }

    override fun onResourceCleared(placeholder: Drawable?) {}
}
