/*
 * Glide target that shows a loaded bitmap as a circle. When borderWidth is positive it first adds
 * a ring border to the bitmap, then wraps the result in a circular RoundedBitmapDrawable.
 */
package app.util

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.bumptech.glide.request.target.BitmapImageViewTarget

class CircleImageTarget(private val imageView: ImageView, private val borderWidth: Float, private val borderColor: Int, view: ImageView) : BitmapImageViewTarget(view) {
    override fun setResource(resource: Bitmap?) {
        var circularBitmapDrawable: RoundedBitmapDrawable? = null
        // A null resource leaves the drawable null, so the ImageView is cleared rather than
        // keeping its old image.
        resource?.run {
            var targetBitmap = this
            if (borderWidth > 0) {
                targetBitmap = targetBitmap.createBitmapWithBorder(borderWidth, borderColor)
            }
            val roundBitmap = RoundedBitmapDrawableFactory.create(imageView.resources, targetBitmap)
            roundBitmap.isCircular = true
            circularBitmapDrawable = roundBitmap
        }
        imageView.setImageDrawable(circularBitmapDrawable)
    }
}
