/*
 * Acts as a permission-result handler that, once every requested permission is granted, copies a
 * video file into shared storage under a "Before" folder and then calls back on the main thread.
 * On Android Q and later it inserts a MediaStore row with a DCIM/Before relative path and streams
 * the bytes into the returned URI. On older versions it writes a UUID-named file into a Before
 * directory at the root of external storage and asks the media scanner to index it. The class
 * itself implements the four-argument function type, so an instance can be passed directly as a
 * permission callback.
 */
package app.common

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.UUID

/**
 * Copies the video into the gallery once all storage permissions are granted.
 */
class GallerySaver(
    val fileExtension: String,
    val context: Context,
    val videoFile: File,
    val callback: (Boolean) -> Unit,
) : (Array<String>, IntArray, Boolean, ArrayList<Boolean>) -> Unit {
    override fun invoke(
        permissions: Array<String>,
        grantResults: IntArray,
        isRequest: Boolean,
        isShowDialog: ArrayList<Boolean>
    ) {
        // An empty grantResults array also passes, since all() is true for no elements. If any
        // permission is denied, nothing is copied and callback is never invoked.
        if (grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val contentValues = ContentValues().apply {
                    // The display name is the current millisecond count plus the extension, e.g.
                    // extension "mov" gives "<millis>.mov" and MIME type "video/mov". An empty
                    // extension gives a bare number and falls back to video/mp4.
                    put(
                        MediaStore.Video.Media.DISPLAY_NAME,
                        if (fileExtension.isNotEmpty()) "${System.currentTimeMillis()}.$fileExtension" else "${System.currentTimeMillis()}"
                    )
                    put(
                        MediaStore.Video.Media.MIME_TYPE,
                        if (fileExtension.isNotEmpty()) "video/$fileExtension" else "video/mp4"
                    )
                    put(
                        MediaStore.Video.Media.RELATIVE_PATH,
                        Environment.DIRECTORY_DCIM + "/Before"
                    )
                }
                // insert can return null, in which case the coroutine below exits early and
                // callback is not called.
                val uri = context.contentResolver.insert(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                CoroutineScope(Dispatchers.IO).launch {
                    val saveFilePath = uri ?: return@launch
                    withContext(Dispatchers.IO) {
                        context.contentResolver.openOutputStream(saveFilePath)?.use {
                            BufferedInputStream(FileInputStream(videoFile)).use { input ->
                                val buf = ByteArray(1024)
                                var len: Int
                                // Copies in 1024-byte chunks until read returns -1. Writing only
                                // len bytes means a short final chunk, e.g. 300 bytes, does not
                                // add leftover buffer data.
                                while (input.read(buf).also { len = it } != -1) {
                                    it.write(buf, 0, len)
                                }
                            }
                        }

                    }
                    withContext(Dispatchers.Main) {
                        // The callback receives isRequest unchanged rather than a success flag,
                        // and runs on the main thread only after the copy block finishes.
                        callback(isRequest)
                    }
                }
            } else {
                CoroutineScope(Dispatchers.IO).launch {
                    val saveVideoFile = File(Environment.getExternalStorageDirectory(), "Before")

                    if (!saveVideoFile.exists()) {
                        // mkdir creates only this one directory level, and its result is not
                        // checked before the file is written.
                        saveVideoFile.mkdir()
                    }
                    CoroutineScope(Dispatchers.IO).launch {
                        // A random UUID name keeps repeated saves from overwriting each other;
                        // without an extension, the file gets .mp4.
                        val imageFile = File(
                            saveVideoFile,
                            if (fileExtension.isNotEmpty()) "${UUID.randomUUID()}.$fileExtension" else "${UUID.randomUUID()}.mp4"
                        )
                        withContext(Dispatchers.IO) {
                            FileOutputStream(imageFile).use {
                                BufferedInputStream(FileInputStream(videoFile)).use { input ->
                                    val buf = ByteArray(1024)
                                    var len: Int
                                    while (input.read(buf).also { len = it } != -1) {
                                        it.write(buf, 0, len)
                                    }
                                }
                            }
                        }
                        withContext(Dispatchers.Main) {
                            // On pre-Q devices this scan broadcast makes the new file visible to
                            // gallery apps; the callback follows it on the main thread.
                            context.sendBroadcast(
                                Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                    Uri.fromFile(imageFile)
                                )
                            )
                            callback(isRequest)
                        }
                    }
                }
            }
        }
    }
}
