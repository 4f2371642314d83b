/*
 * Bridges Glide's bitmap request events to a SimpleImageCallBack, passing the bitmap on success
 * and calling onImageLoadFailed on failure. A null callback is allowed, and both events are then
 * ignored.
 */
package app.image.glide

import android.graphics.Bitmap
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velbeno.gifshow.album.imageloader.SimpleImageCallBack

class BitmapRequestListener(private val callback: SimpleImageCallBack?) :
    RequestListener<Bitmap> {
    override fun onResourceReady(
        resource: Bitmap,
        model: Any?,
        target: Target<Bitmap>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        callback?.onImageLoadSuccess(resource)
        // Returning false lets Glide go on to set the bitmap on the target as usual.
        return false
    }

    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Bitmap>?,
        isFirstResource: Boolean
    ): Boolean {
        callback?.onImageLoadFailed()
        // Returning false lets Glide's normal failure handling on the target still run.
        return false
    }
}
