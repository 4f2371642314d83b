/*
 * Glide target that passes a loaded bitmap to a SimpleImageCallBack. A failed load and a cleared
 * load are both reported as onImageLoadFailed, and a null callback turns every event into a no-op.
 */
package app.image.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.velbeno.gifshow.album.imageloader.SimpleImageCallBack

class BitmapTarget(private val callback: SimpleImageCallBack?) :
    SimpleTarget<Bitmap>() {
    /**
     * A cleared request also counts as a failure, so the callback still gets an answer when a load
     * is cleared before it finishes.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        super.onLoadCleared(placeholder)
        callback?.onImageLoadFailed()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        callback?.onImageLoadFailed()
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        callback?.onImageLoadSuccess(resource)
    }
}
