/*
 * Gives ShareKit two image helpers backed by ImagePipeline2: decoding a local file into a bitmap
 * when the system cannot, and downloading a share image from its URL into a file.
 */
package app.share

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import app.common.ImagePipeline2
import com.kwai.middleware.sharekit.interfaces.ShareKitInitConfig
import com.kwai.middleware.sharekit.model.ShareImage
import java.io.File

class ShareKitConfig(private val context: Context) : ShareKitInitConfig {
    override fun decodeFileWhenSystemNotSupport(file: File?): Bitmap? {
        // A null file or any exception while loading the bitmap gives null instead of an error.
        return try {
            if (file != null) {
                val pipeline = ImagePipeline2.create2()
                pipeline.setContext(context)
                pipeline.loadBitmap(Uri.fromFile(file))
                pipeline.getBitmap()
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun downloadImage(image: ShareImage, map: Map<String, Any>?): File? {
        // The extra map is ignored; only the image URL and the stored context are used.
        return ImagePipeline2.downloadFileFromCdn(image.url, context)
    }
}
