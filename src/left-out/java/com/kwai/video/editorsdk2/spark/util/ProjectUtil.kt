/*
 * Works out a track asset's pixel width and height. It first asks EditorSdk2Utils, and only when
 * that gives zero or less does it read the file itself. Image files are measured from their bounds
 * and EXIF orientation, and video files from their metadata. The two regexes are built on first
 * use and shared by every call.
 */
package com.kwai.video.editorsdk2.spark.util

import android.graphics.BitmapFactory
import android.graphics.Point
import android.media.ExifInterface
import android.media.MediaMetadataRetriever
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import java.io.File
import java.io.IOException
import java.util.regex.Pattern

object ProjectUtil {
  /**
   * Built on first read and kept afterwards; it matches names ending in jpg, jpeg, bmp or png in
   * any letter case.
   */
  private var imagePattern: Pattern? = null
    get() {
      if (field == null) {
        field = Pattern.compile(".*\\.(jpe?g|bmp|png)$", Pattern.CASE_INSENSITIVE)
      }
      return field
    }

  /**
   * Also built on first read; a file is probed as video only when its name matches one of these
   * extensions, ignoring case.
   */
  private var videoPattern: Pattern? = null
    get() {
      if (field == null) {
        field = Pattern.compile(".*\\.(asf|avi|avs|m4v|mov|mp4|mpeg|wav|jif|3gp)$",
            Pattern.CASE_INSENSITIVE)
      }
      return field
    }


  /**
   * Yields Point(0, 0) for a null, empty or missing path, for an extension neither pattern knows,
   * and for a video whose metadata lacks either dimension or fails to parse.
   */
  private fun probeAssetSize(assetPath: String?): Point {
    var assetSize = Point(0, 0)
    if (assetPath != null && assetPath.isNotEmpty() && File(assetPath).exists()) {
      // Compared with true because isImageFile can return null, which is treated the same as not
      // an image.
      if (isImageFile(assetPath) == true) {
        return readImageSize(assetPath)
      }
      videoPattern?.apply {
        if (this.matcher(assetPath)?.matches() == true) {
          val mmr = MediaMetadataRetriever()
          try {
            mmr.setDataSource(assetPath)
            var heightValue =
                mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            var widthValue = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            mmr.release()
            // Both keys must be present, or the size stays at zero.
            if (heightValue != null && widthValue != null){
              var height = heightValue.toInt()
              var width = widthValue.toInt()
              assetSize = Point(width, height)
            }
          } catch (ignored: java.lang.Exception) {
          } finally {
            mmr.release()
          }
        }
      }
    }
    return assetSize
  }

  /**
   * Null only if the pattern getter yields null; otherwise true or false for whether the name has
   * an image extension.
   */
  private fun isImageFile(assetPath: String?): Boolean? {
    val imagePattern = imagePattern ?: return null
    return imagePattern.matcher(assetPath)?.matches()
  }

  /**
   * Decodes only the header to get the stored size, then swaps width and height for 90 or 270
   * degree EXIF rotation, so 4000x3000 stored becomes 3000x4000.
   */
  private fun readImageSize(assetPath: String?): Point {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true
    BitmapFactory.decodeFile(assetPath, options)
    val width = options.outWidth
    val height = options.outHeight
    try {
      val exifInterface  = ExifInterface(assetPath!!)
      val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
          ExifInterface.ORIENTATION_NORMAL)
      if (orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
          orientation == ExifInterface.ORIENTATION_ROTATE_270) {
        return Point(height, width)
      }
    } catch (e: IOException) {
      // An unreadable EXIF block leaves the unrotated size in place.
      e.printStackTrace()
    }

    return Point(width, height)
  }

  /**
   * With alphaInfo equal to 2 the height is halved by integer division, so 1081 becomes 540; other
   * values return it unchanged.
   */
  fun getTrackAssetHeight(asset: EditorSdk2.TrackAsset): Int {
    var assetHeight = EditorSdk2Utils.getTrackAssetHeight(asset)
    if (assetHeight <= 0){
      assetHeight = probeAssetSize(asset.assetPath).y
    }
    return if (asset.alphaInfo == 2){
      assetHeight /2
    } else assetHeight
  }

  /**
   * With alphaInfo equal to 1 the width is halved instead, so 1920 becomes 960; a probed width of
   * 0 stays 0.
   */
  fun getTrackAssetWidth(asset: EditorSdk2.TrackAsset): Int {
    var assetWidth = EditorSdk2Utils.getTrackAssetWidth(asset)
    if (assetWidth <= 0){
      assetWidth = probeAssetSize(asset.assetPath).x
    }
    return if (asset.alphaInfo == 1){
      assetWidth /2
    } else assetWidth
  }

}
