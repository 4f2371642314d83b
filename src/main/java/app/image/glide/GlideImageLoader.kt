/*
 * Implements the album ImageLoader with Glide. loadImage turns ImageParams into RequestOptions and
 * asks ThumbnailAccelerator for a ready-made thumbnail. If a thumbnail comes back it is loaded,
 * otherwise the uri is, and the result is reported through BitmapRequestListener. The load is
 * skipped for an activity that is finishing or destroyed. loadBitmap loads a uri straight into a
 * BitmapTarget, with no options and no liveness check.
 */
package app.image.glide

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.velbeno.gifshow.album.ImageLoader
import com.velbeno.gifshow.album.ThumbnailAccelerator
import com.velbeno.gifshow.album.imageloader.CompatImageView
import com.velbeno.gifshow.album.imageloader.ImageParams
import com.velbeno.gifshow.album.imageloader.SimpleImageCallBack
import com.velbeno.gifshow.album.imageloader.VideoProcessor

class GlideImageLoader : ImageLoader {

    override fun loadImage(
        imageView: CompatImageView,
        uri: Uri,
        params: ImageParams?,
        processor: VideoProcessor?,
        back: SimpleImageCallBack?
    ) {

        val options = RequestOptions()

        // 应用参数
        if (params != null) {
            if (params.placeholderDrawable != null) {
                options.placeholder(params.placeholderDrawable)
            }
            // The size is overridden only when both dimensions are positive. A width of 200 with a
            // height of 0 leaves Glide to size the image to the view.
            if (params.width > 0 && params.height > 0) {
                options.override(params.width, params.height)
            }
            applyScaleType(options, params.scaleType)
            // transform sets the whole transformation, so CenterCrop is repeated here for
            // scaleType 0. For other scale types only the rounding applies. A cornerRadius of 12.7
            // rounds down to 12.
            if (params.cornerRadius > 0) {
                if (params.scaleType == 0) {
                    options.transform(CenterCrop(), RoundedCorners(params.cornerRadius.toInt()))
                } else {
                    options.transform(RoundedCorners(params.cornerRadius.toInt()))
                }
            }
        }

        // With no processor, id 0 and modify 0L are passed. When null comes back, the uri is
        // loaded instead.
        val bitmap = ThumbnailAccelerator.loadThumbnail(
            imageView.context,
            processor?.mThumbnailId?.toInt() ?: 0,
            processor?.mModify ?: 0L
        )

        // 检查 Context 是否有效
        if (!isContextAlive(imageView.context)) {
            // Glide refuses to start a load for a destroyed activity. In this early return, back
            // receives no call at all.
            return
        }

        Glide.with(imageView)
            .asBitmap()
            .apply(options)
            .let {
                // A thumbnail bitmap takes priority over the uri.
                if (bitmap != null) {
                    it.load(bitmap)
                } else {
                    it.load(uri)
                }
            }
            .listener(BitmapRequestListener(back))
            .into(imageView)
    }

    /**
     * Only 0, 1 and 4 are mapped. Any other value leaves Glide's default scaling.
     */
    fun applyScaleType(options: RequestOptions, scaleType: Int) {
        when (scaleType) {
            0 -> options.centerCrop()
            1 -> options.fitCenter()
            4 -> options.centerInside()
        }
    }

    override fun loadBitmap(context: Context, uri: Uri, back: SimpleImageCallBack?) {

        Glide.with(context)
            .asBitmap()
            .load(uri)
            .into(BitmapTarget(back))
    }

    override fun evictFromCache(uri: Uri) {

    }

    companion object ImageContextChecker {
        /**
         * Any context that is not an Activity counts as alive, and that includes wrappers around
         * an activity.
         */
        fun isContextAlive(context: Context): Boolean {
            if (context !is Activity) return true
            return !context.isFinishing && !context.isDestroyed
        }
    }


}
