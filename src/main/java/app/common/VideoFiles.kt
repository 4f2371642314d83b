/*
 * Builds paths in the app cache for new videos, covers and edited images, resolves file paths from
 * content or file URIs, and starts the storage-permission flow that hands a file to GallerySaver
 * for copying into the gallery. Each path helper takes its directory from getPublishCacheDir or
 * getCoverCacheDir, which create the folder on demand. Each file name comes from
 * TimeUtils3.appendTimestamp with a fixed prefix.
 */
package app.common

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.fragment.app.FragmentManager
import app.permission.PermissionHelper
import app.util.TimeUtils3
import com.kwai.yoda.util.FileUtil
import java.io.File

class VideoFiles {
    companion object {
        fun getVideoFilePath(context: Context): String {
            val fileName = TimeUtils3.appendTimestamp("VID_")
            return getPublishCacheDir(context).absolutePath + File.separator + fileName + ".mp4"
        }

        fun getCoverFilePath(context: Context): String {
            val fileName = TimeUtils3.appendTimestamp("COVER_")
            return getCoverCacheDir(context).absolutePath + File.separator + fileName + ".png"
        }


        /**
         * Creates only the single publish_cache_dir level under cacheDir if it is absent, and
         * returns the File whether or not mkdir succeeded.
         */
        fun getPublishCacheDir(context: Context): File {
            val cacheDirPath = "publish_cache_dir"
            val cacheDir = File(context.cacheDir, cacheDirPath)
            if (!cacheDir.exists()) {
                cacheDir.mkdir()
            }
            return cacheDir
        }

        /**
         * Shared by the cover and edit-index paths, so both kinds of PNG end up in
         * video_cover_dir.
         */
        fun getCoverCacheDir(context: Context): File {
            val cacheDirPath = "video_cover_dir"
            val cacheDir = File(context.cacheDir, cacheDirPath)
            if (!cacheDir.exists()) {
                cacheDir.mkdir()
            }
            return cacheDir
        }


        /**
         * 获取编辑的图片缓存
         */
        fun getEditIndexFilePath(context: Context, index: Int): String {
            // The index is part of the prefix, e.g. index 2 yields a name starting with
            // "EDIT_INDEX2".
            val fileName = TimeUtils3.appendTimestamp("EDIT_INDEX$index")
            return getCoverCacheDir(context).absolutePath + File.separator + fileName + ".png"
        }

        /**
         * 从uri获取文件路径
         */
        fun getFilePathFromUri(context: Context?, uri: Uri): String? {
            // The scheme comparison ignores case. Content URIs are resolved through
            // FileUtil.getDataColumn, file URIs give their path, and any other or null scheme
            // returns null.
            val filePath: String? = if ("content".equals(uri.scheme, ignoreCase = true)) {
                FileUtil.getDataColumn(context, uri, null, null)
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                uri.path
            } else null
            return filePath
        }

        /**
         * 保存文件到相册
         */
        fun requestStoragePermission(
            file: File,
            fragmentManager: FragmentManager,
            context: Context,
            finished:(Boolean)->Unit = {},
            beforeRequest: () -> Unit = {}
        ) {
            val filePath = file.path
            // The extension is the text after the last dot, e.g. "clip.mov" gives "mov", and it is
            // passed on without changing its case.
            val fileExtension = filePath.split(".").last()
            // GallerySaver receives the permission results and uses finished as its callback;
            // beforeRequest is forwarded unchanged.
            PermissionHelper.requestPermissionsIfNeeded(
                context,
                fragmentManager,
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                GallerySaver(fileExtension, context, file, finished),beforeRequest
            )
        }
    }
}
