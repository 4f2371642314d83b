package com.velbeno.gifshow.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import common.utility.app.context.AppContextHolder
import java.io.File
import java.io.FileOutputStream

/** Helpers for editing several photos. */
object MultiplePhotosHelper {

    /** Wide-gamut (P3) pictures keep their colour space in the editor where the platform has colour spaces (O+). */
    @JvmStatic
    fun editorEnableP3(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

    /**
     * A GIF picture's first frame written as a JPEG into the cache (pictures/ under the app's cache
     * folder), for the editor to show it as a still picture; the JPEG's path, or null for a picture
     * that is no GIF or that cannot be read or written.
     */
    @JvmStatic
    fun covertGifToJpg(path: String?): String? {
        if (path == null) return null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        if (bounds.outMimeType != "image/gif") return null
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val dir = File(AppContextHolder.get().appContext.cacheDir, "pictures").apply { mkdirs() }
        val jpg = File(dir, File(path).nameWithoutExtension + "_" + path.hashCode() + ".jpg")
        return try {
            FileOutputStream(jpg).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            jpg.absolutePath
        } catch (e: Exception) {
            null
        } finally {
            bitmap.recycle()
        }
    }
}
