/*
 * Watches the MediaStore image tables for new rows and publishes the content URI of a fresh
 * screenshot through latestUri. start registers two observers on a main-thread handler. Each
 * change notification launches an IO coroutine that reads the newest row, filters it by a time
 * window and name keywords, and drops names already seen. It then sets latestUri on the main
 * thread. start and stop are meant to be called on the main thread, and startTime from start
 * decides which rows count.
 */
package app.screenshot

import android.database.ContentObserver
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.lifecycle.MutableLiveData
import app.common.ImagePipeline2
import com.zensarel.hlg.MainAppLike
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object ScreenshotListener {

    /**
     * Guards start so repeated calls do not register a second pair of observers; stop clears it.
     */
    private var observing = false
    /**
     * Epoch milliseconds when observing began; rows added earlier are ignored, and it is 0 while
     * stopped.
     */
    private var startTime = 0L // 监听的起始时间
    private var imageObserver: MediaContentObserver? = null
    private var videoObserver: MediaContentObserver? = null
    private val app = MainAppLike.app

    /**
     * Main-looper handler passed to both observers, so onChange is delivered on the main thread.
     */
    private var handler = Handler(Looper.getMainLooper())

    /**
     * Display names already reported, oldest first; bounded by checkAndMarkPath and shared by
     * concurrent IO coroutines.
     */
    private val handledPaths: MutableList<String> = ArrayList()
    val latestUri = MutableLiveData<Uri>()

    init {
        ScreenshotLogger.i("init")
        assertMainThread()
    }

    fun start() {
        assertMainThread()
        if (observing) return
        observing = true
        startTime = System.currentTimeMillis()
        // Both observers are the same class; they differ only in the URI each is registered for
        // below.
        imageObserver = MediaContentObserver(handler)
        videoObserver = MediaContentObserver(handler)

        // On Android Q and newer notifyForDescendants is true, so changes to individual item URIs
        // under the table are reported too.
        app.contentResolver.registerContentObserver(
            MediaStore.Images.Media.INTERNAL_CONTENT_URI, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
            imageObserver!!)
        app.contentResolver.registerContentObserver(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q,
            videoObserver!!)
    }

    fun stop() {
        assertMainThread()
        observing = false
        imageObserver?.let {
            try {
                app.contentResolver.unregisterContentObserver(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            imageObserver = null
        }
        videoObserver?.let {
            try {
                app.contentResolver.unregisterContentObserver(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            videoObserver = null
        }
        startTime = 0
    }

    private class MediaContentObserver : ContentObserver {
        constructor(handler: Handler) : super(handler)

        override fun onChange(selfChange: Boolean, uri: Uri) {
            super.onChange(selfChange, uri)
            // Each notification starts its own IO coroutine, so several queries can run at once,
            // which is why checkAndMarkPath is synchronized.
            CoroutineScope(Dispatchers.IO).launch { handleMediaContentChange(uri) } // 在后台线程中读取媒体数据库
        }
    }

    private suspend fun handleMediaContentChange(contentUri: Uri) {
        try {
            withContext(Dispatchers.IO) {
                if (!ImagePipeline2.isImage(app, contentUri)) {
                    return@withContext
                }
                // 数据改变时查询数据库中最后加入的一条数据
                val cursor = app.contentResolver.query(
                    contentUri, arrayOf(
                        MediaStore.Images.ImageColumns.DISPLAY_NAME,
                        MediaStore.Images.ImageColumns.DATE_ADDED
                    ), null, null, MediaStore.Images.ImageColumns.DATE_ADDED + " DESC LIMIT 1")
                if (cursor == null) {
                    return@withContext
                }
                cursor.use {
                    val columnIndexOrThrowDate =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)
                    val columnIndexOrThrowName =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME)
                    // The sort order appends LIMIT 1, so at most one row, the newest by
                    // DATE_ADDED, is visited.
                    while (cursor.moveToNext()) {
                        val dateAdded = cursor.getInt(columnIndexOrThrowDate)
                        val displayName = cursor.getString(columnIndexOrThrowName)
                        // DATE_ADDED is in seconds; multiplying by 1000 gives milliseconds to
                        // compare with startTime, e.g. 1,000 s becomes 1,000,000 ms. The display
                        // name is what gets matched and deduplicated.
                        handleMediaRowData(contentUri, displayName, dateAdded * 1000L)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理获取到的一行数据
     */
    private suspend fun handleMediaRowData(uri: Uri, data: String, dateTaken: Long) {
        if (isRecentScreenshot(data, dateTaken)) {
            ScreenshotLogger.i("ScreenShot: path = $data; date = $dateTaken")
            // false means the name was new, so only the first notification for a given name
            // updates latestUri.
            if (checkAndMarkPath(data) == false) {
                // LiveData.value must be set on the main thread, hence the switch from IO.
                withContext(Dispatchers.Main) {
                    latestUri.value = uri
                }
            }
        } else {
            ScreenshotLogger.i("Media content changed, but not screenshot: path = $data; date = $dateTaken")
        }
    }

    private fun isRecentScreenshot(data: String, dateTaken: Long): Boolean {
        // 早于本次监听开始时间的数据不处理
        if (dateTaken < startTime) {
            return false
        }

        // A row counts only if added within the last 10,000 ms and its lowercased name contains
        // any keyword; a matching name added 12 s ago is rejected.
        if (System.currentTimeMillis() - dateTaken <= 10000) return data.lowercase(Locale.ENGLISH)
            .run { ScreenshotLogger.keywords().any { this.contains(it) } }
        return false
    }

    @Synchronized
    private fun checkAndMarkPath(imagePath: String): Boolean {
        if (handledPaths.contains(imagePath)) {
            ScreenshotLogger.i("ScreenShot: imgPath has done; imagePath = $imagePath")
            return true
        }
        // At 20 entries the five oldest are dropped, leaving 15 before the add, so the list never
        // exceeds 20.
        if (handledPaths.size >= 20) {
            repeat(5) { handledPaths.removeAt(0) } // 当达到20时移除前5个（最旧的）
        }
        handledPaths.add(imagePath)
        return false
    }

    private fun assertMainThread() {
        // Only logs the frame at index 3 as the caller; execution continues on any thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            val stackTrace = Thread.currentThread().stackTrace
            val caller = if (stackTrace.size >= 4) stackTrace[3].toString() else null
            ScreenshotLogger.i("Call the method must be in main thread: $caller")
        }
    }

}
