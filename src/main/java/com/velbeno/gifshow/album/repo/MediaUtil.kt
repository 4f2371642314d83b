package com.velbeno.gifshow.album.repo

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.os.Environment
import android.provider.MediaStore
import com.velbeno.gifshow.album.impl.AlbumSdkInner
import com.velbeno.gifshow.models.QMedia
import com.velbeno.utility.Log
import java.io.File
import java.util.regex.Pattern

private const val TAG = "MediaUtil"

/**
 * The external volume is read only while it is mounted (read-only counts: the album only reads it).
 */
fun isUseExternal(): Boolean {
    val state = Environment.getExternalStorageState()
    return state == Environment.MEDIA_MOUNTED || state == Environment.MEDIA_MOUNTED_READ_ONLY
}

/**
 * A null cursor counts as closed, so a missing volume reads as exhausted.
 */
fun Cursor?.isCursorClosed(): Boolean = this == null || this.isClosed

fun Cursor?.closeQuietly() {
    try {
        if (this != null && !this.isClosed) {
            this.close()
        }
    } catch (e: Exception) {
        Log.e(TAG, "close cursor failed", e)
    }
}

/**
 * A file that exists and is not empty.
 */
fun isValidFile(path: String?): Boolean {
    if (path.isNullOrEmpty()) {
        return false
    }
    val file = File(path)
    return file.isFile && file.length() > 0
}

/**
 * The album limit's path rules: nothing under blackFilePath, nothing a disallow pattern finds, and,
 * when there are allow patterns, only what one of them finds.
 */
private fun isAllowedPath(
    path: String?,
    blackFilePath: String?,
    disallowPatterns: List<Pattern>?,
    allowPatterns: List<Pattern>?
): Boolean {
    if (path.isNullOrEmpty()) {
        return false
    }
    if (!blackFilePath.isNullOrEmpty() && path.startsWith(blackFilePath)) {
        return false
    }
    if (disallowPatterns?.any { it.matcher(path).find() } == true) {
        return false
    }
    if (!allowPatterns.isNullOrEmpty() && allowPatterns.none { it.matcher(path).find() }) {
        return false
    }
    return true
}

fun isValidImagePath(
    path: String?,
    blackFilePath: String?,
    disallowPatterns: List<Pattern>?,
    allowPatterns: List<Pattern>?
): Boolean = isAllowedPath(path, blackFilePath, disallowPatterns, allowPatterns)

fun isValidVideoPath(
    path: String?,
    blackFilePath: String?,
    disallowPatterns: List<Pattern>?,
    allowPatterns: List<Pattern>?
): Boolean = isAllowedPath(path, blackFilePath, disallowPatterns, allowPatterns)

/**
 * Width over height as the picture is shown: a picture turned by 90 or 270 degrees shows its height
 * as its width. 0 when a side is unknown.
 */
fun getMediaRatio(width: Int, height: Int, orientation: Int): Float {
    if (width <= 0 || height <= 0) {
        return 0f
    }
    val rotated = (orientation % 180 + 180) % 180 == 90
    return if (rotated) height.toFloat() / width else width.toFloat() / height
}

/**
 * Removes the media's row from the media store (images or videos, both volumes) and its file.
 * True when the row or the file is gone.
 */
fun deleteQMedia(context: Context, media: QMedia): Boolean {
    val resolver = context.contentResolver
    val uris = if (media.isVideo()) {
        listOf(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.INTERNAL_CONTENT_URI)
    } else {
        listOf(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.INTERNAL_CONTENT_URI)
    }
    var rows = 0
    for (uri in uris) {
        try {
            rows += if (media.id > 0) {
                resolver.delete(ContentUris.withAppendedId(uri, media.id), null, null)
            } else {
                resolver.delete(uri, MediaStore.MediaColumns.DATA + "=?", arrayOf(media.path))
            }
        } catch (e: Exception) {
            Log.e(TAG, "deleteQMedia: $uri", e)
        }
    }
    var fileDeleted = false
    media.path?.let {
        val file = File(it)
        fileDeleted = file.exists() && file.delete()
    }
    Log.d(TAG, "deleteQMedia: ${media.path} rows=$rows file=$fileDeleted")
    return rows > 0 || fileDeleted
}

/**
 * Where the small JPEG thumbnail of file at width x height is cached: a JPEG is its own thumbnail;
 * anything else maps to a name made of its name, the size and its path's hash, in the app's cache
 * directory (for example clip.mp4 at 200x300 with hash 12345 gives "clip.mp4-200-30012345.jpg").
 */
fun getLocalCacheJpgFile(file: File, width: Int, height: Int): File {
    val name = file.name.lowercase()
    if (name.endsWith(".jpg") || name.endsWith(".jpeg")) {
        return file
    }
    val cacheFileName = file.name + "-" + width + "-" + height + file.absolutePath.hashCode() + ".jpg"
    return File(AlbumSdkInner.getAppContext().cacheDir, cacheFileName)
}
