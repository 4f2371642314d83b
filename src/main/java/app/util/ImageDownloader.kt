/*
 * Downloads an image through Glide and returns its file, blocking the caller until done, so call
 * it off the main thread.
 */
package app.util

import android.content.Context
import com.bumptech.glide.Glide
import java.io.File

object ImageDownloader {
    fun downloadFile(context: Context?, url: String?): File? {
        return try {
            val file = Glide.with(context!!)
                .downloadOnly()
                .load(url)
                .submit()
                .get()
            file
        } catch (e: Exception) {
            // A null context throws at !! and ends here too, so every failure yields null.
            e.printStackTrace()
            null
        }
    }
}
