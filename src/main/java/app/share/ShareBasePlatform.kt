/*
 * Runs the share flow for a feed item. share() launches a main-thread coroutine tied to the
 * activity's lifecycle, asks the subclass for a share link, copies the link's fields into the
 * mutable properties, reports an analytics event, then loads a thumbnail. If a thumbnail exists
 * and storage permission is granted, the bitmap is written to a per-item cache file, and the
 * request built by the subclass is passed to ShareHelper2. Subclasses supply requestShareLink,
 * loadThumb and buildShareRequest. They can reuse fetchShareLink and getImageThumb, which turn
 * callback and blocking APIs into suspend calls.
 */
package app.share

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.analytics.EventReporter
import app.analytics.ReportEvent
import app.common.ImagePipeline2
import app.permission.PermissionHelper
import app.resources.ids.R
import com.kwai.middleware.sharekit.model.ShareRequest
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.model.share.ShareLink
import com.zensarel.hlg.ui.components.dialog.HlgLoadingDialog
import java.io.File
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber

abstract class ShareBasePlatform {
    /**
     * These fields are overwritten from each fetched ShareLink in share(), so buildShareRequest
     * sees the values of the most recent link.
     */
    var shareType: Int? = 2
    var shareTitle: String? = null
    var shareDesc: String? = null
    var shareUrl: String? = null
    var shareMode: Int? = 0


    abstract suspend fun requestShareLink(itemId: String, context: Context): ShareLink

    abstract suspend fun loadThumb(context: Context, feed: Feed): Bitmap?

    fun share(fragmentManager: FragmentManager, context: FragmentActivity, platform: Int, feed: Feed, shareLogModel: ReportEvent? = null) {
        // Each call gets a fresh scope, and the observer cancels it on ON_DESTROY so the work
        // stops with the activity.
        val scope = MainScope()
        context.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) scope.cancel() })
        scope.launch {
            val loading = HlgLoadingDialog(context).apply { show() }
            try {
                // The link is fetched before the report and the thumbnail load, so a link failure
                // skips both and falls through to the toast in the catch block.
                val shareLink = requestShareLink(feed.itemId, context)
                shareType = shareLink.shareType
                shareTitle = shareLink.shareLink
                shareDesc = shareLink.shareTitle
                shareUrl = shareLink.shareSubTitle
                shareMode = shareLink.shareStatus
                reportShare(platform,shareLink.shareId,shareLogModel)
                val thumb = loadThumb(context, feed)
                // The dialog is dismissed before the permission prompt appears. The second dismiss
                // at the end of the coroutine covers the error and null-thumbnail paths.
                loading.dismiss()
                // With a null thumbnail nothing is shared and no message is shown.
                thumb?.let {
                    // If permission is denied, the share is skipped without a toast.
                    if (requestStoragePermission(fragmentManager, context)) {
                        if (saveBitmap(context, it, feed)) {
                            ShareHelper2().share2(buildShareRequest(context, platform, feed), context, platform, ShareResultCallback({ feed }, it))
                        } else {
                            Toast.makeText(context, context.getString(R.string.share_failed), Toast.LENGTH_SHORT).show()
                        }
                    }
                }

            } catch (e: Throwable) {
                // Cancellation is rethrown so that a destroyed activity is not reported as a
                // failed share. Every other error shows the toast and is logged.
                if (e is CancellationException) throw e
                Toast.makeText(context, context.getString(R.string.share_failed), Toast.LENGTH_SHORT).show()
                Timber.e(e)
            }
            loading.dismiss()
        }
    }

    private fun reportShare(platform: Int, shareId: String?, shareLogModel: ReportEvent?) {
        // Without a report event, nothing is sent.
        shareLogModel ?: return
        // 平台编号对应的上报渠道名
        val platStr = when (platform) {
            1 -> "qq"
            2 -> "qzone"
            3 -> "weibo"
            4 -> "WeChat"
            5 -> "Moments"
            else -> ""
        }
        shareLogModel.also {
            // The keys are added only when a bundle exists, but the event is reported either way.
            it.bundle?.run {
                putString("share_id", shareId)
                putString("share_channel", platStr)
            }
            EventReporter.reportLogEvent(it.action,it.eventId,it.bundle)
        }
    }

    /**
     * The call suspends until PermissionResultHandler resumes the continuation. If it never
     * resumes, the caller hangs, and a second resume makes suspendCoroutine throw
     * IllegalStateException.
     */
    suspend fun requestStoragePermission(fragmentManager: FragmentManager, context: Context) =
        suspendCoroutine<Boolean> {
            PermissionHelper.requestPermissionsIfNeeded(context, fragmentManager,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE), PermissionResultHandler(it, context, fragmentManager))
        }

    /**
     * 存储图片到本地缓存文件
     * */
    suspend fun saveBitmap(context: Context, bitmap: Bitmap, feed: Feed): Boolean {
        // The write runs on the IO dispatcher, and any Exception becomes false, so share() shows
        // the failure toast instead of crashing.
        return withContext(Dispatchers.IO) {
            return@withContext try {
                getCacheFile(context, feed).apply {
                    ImagePipeline2.saveBitmapToExternalDir(bitmap, this)
                }
                true
            } catch (e: Exception) {
                Timber.e(e)
                false
            }
        }
    }

    internal abstract fun buildShareRequest(context: Context, platform: Int, feed: Feed): ShareRequest

    fun getCacheFile(context: Context, feed: Feed): File {
        val dir = ImagePipeline2.getShareCacheDir(context)
        // The file name is the decimal hashCode of itemId, so the same item always maps to the
        // same file. For example, "abc" hashes to 96354, giving the file "96354".
        return File(dir, feed.itemId.hashCode().toString())
    }

    /**
     * If the body is null or the request fails, the call resumes with a new Throwable. A crash
     * passes its error through, so callers see a single exception path.
     */
    suspend fun fetchShareLink(platform: Int, feedId: String, context: Context): ShareLink = suspendCoroutine {
        app.api.BaseApi.requestApi(block = { app.api.ShareApi.create().fetchShareLink(platform, feedId) },
            context = context,
            success = { response ->
                val shareLink = response.body()
                if (shareLink != null) it.resume(shareLink)
                else it.resumeWithException(Throwable("shareLink is null"))
            },
            failure = { _ ->
                it.resumeWithException(Throwable("get shareLink null"))
            },
            crash = { error ->
                it.resumeWithException(error)
            }
        )
    }

    /**
     * 获取图片缩略图，本地不存在时先下载，并限制尺寸
     *
     * @param url 图片地址
     */
    internal suspend fun getImageThumb(context: Context, url: String): Bitmap? = withContext(Dispatchers.IO) {
        // An existing local path is used directly; otherwise the file is downloaded. A null
        // download result gives a null bitmap.
        return@withContext (if (ImagePipeline2.fileExists(url)) File(url) else ImagePipeline2.downloadFileFromCdn(url, context))?.let {
            it.toUri()?.let { uri ->
                ImagePipeline2.create2().apply {
                    setContext(context)
                    loadBitmap(uri)
                    limitSize()
                }.getBitmap()
            }
        }
    }

    companion object
}
