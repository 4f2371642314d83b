/*
 * Adds the app logo and an author ID text watermark to a video, reporting progress and outcome
 * through WatermarkCallback. addWatermark runs on the main thread: it initialises the editor SDK,
 * derives the output path and copies the logo asset next to the source if it is absent. It then
 * builds a watermark post job and queues it with ClipPostManager. WatermarkListener forwards
 * progress and passes only the first error or completion to the callback.
 */
package app.util

import android.content.Context
import app.common.FilterResourceManager
import com.kwai.plugin.dva.split.SplitAssetHelper
import com.kwai.video.clipkit.ClipConstant
import com.kwai.video.clipkit.ClipKitUtils
import com.kwai.video.clipkit.post.ClipPostException
import com.kwai.video.clipkit.post.ClipPostInfo
import com.kwai.video.clipkit.post.ClipPostListener
import com.kwai.video.clipkit.post.ClipPostManager
import com.kwai.video.clipkit.post.ClipPostResult
import com.kwai.video.clipkit.post.ClipPostStatus
import com.kwai.video.clipkit.watermark.ClipWatermark
import com.kwai.video.clipkit.watermark.WatermarkAnimation
import com.kwai.video.editorsdk2.EditorSdk2Utils
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object WatermarkUtil {

    interface WatermarkCallback {
        fun onSuccess(path: String)
        fun onError(error: String)
        fun onProgress(progress: Double)
        fun onCancel()
    }

    fun addWatermark(
        context: Context,
        importPath: String,
        authorId: String,
        outPutType: Int,
        callback: WatermarkCallback
    ) {
        // Each call creates a new MainScope, so the job is not tied to any caller's lifecycle.
        MainScope().launch {
            withContext(Dispatchers.Main) {
                FilterResourceManager.initEditorSdk(context)
                Timber.tag("WatermarkUtil").e("watermark $importPath")

                // Requires a "." after the last "/". For example, "/v/clip.mp4" gives dirPath
                // "/v/", name "clip", suffix ".mp4" and exportPath "/v/clip_wm.mp4"; any other
                // path makes substring throw.
                val dirPath = importPath.substring(0, importPath.lastIndexOf("/") + 1)
                val name =
                    importPath.substring(importPath.lastIndexOf("/") + 1, importPath.lastIndexOf("."))
                val suffix = importPath.substring(importPath.lastIndexOf("."))
                val exportPath = dirPath + name + "_wm" + suffix

                // If copying the logo fails with an IOException, the error is reported and the
                // watermark job is never queued.
                val logoPath = try {
                    ensureLogoFile(context, dirPath)
                } catch (e: IOException) {
                    Timber.tag("WatermarkUtil").e(e.toString())
                    callback.onError(e.toString())
                    return@withContext
                }

                // The text part is the string resource profile_hlg_id, filled in with authorId.
                val clipWatermark = ClipWatermark(
                    logoPath,
                    context.getString(R.string.profile_hlg_id, authorId)
                )
                // Places the watermark at the right bottom, scaled to 0.7 on both axes, with its
                // content aligned left.
                val animation = WatermarkAnimation(
                    ClipConstant.WatermarkPosition.RIGHT_BOTTOM,
                    Double.MAX_VALUE
                ).apply { setScale(0.7, 0.7) }
                clipWatermark.addAnimation(animation)
                clipWatermark.setWatermarkContentAlign(ClipConstant.WatermarkContentAlign.LEFT)
                val clipWatermarkParam =
                    ClipPostInfo.ClipWatermarkParam.buildWatermark(listOf(clipWatermark), exportPath)
                val sessionId = ClipKitUtils.createSessionId()
                val postInfo = ClipPostInfo(sessionId, importPath, null, EditorSdk2Utils.createProjectWithFile(importPath), null, 0, null, 0, clipWatermarkParam)

                // init runs before every add and uses the application context, not the caller's.
                ClipPostManager.getInstance().init(MainAppLike.getAppContext())
                ClipPostManager.getInstance().add(postInfo, WatermarkListener(callback, exportPath))
            }
        }
    }

    /**
     * Copies the asset into dirPath as logo.png only once; an existing file with that name is
     * reused as it stands.
     */
    private fun ensureLogoFile(context: Context, dirPath: String): String {
        val logoPath = dirPath + "logo.png"
        val logoFile = File(logoPath)
        if (!logoFile.exists()) {
            SplitAssetHelper.open(context.assets, "ic_logo_watermark.png").use { input ->
                FileOutputStream(logoPath).use { out ->
                    input.copyTo(out)
                }
            }
        }
        return logoPath
    }

    class WatermarkListener(
        private val callback: WatermarkCallback,
        private val exportPath: String
    ) : ClipPostListener {
        /**
         * Set on the first error or success. Later status changes are only logged, so the callback
         * sees at most one terminal result.
         */
        private var finished = false

        /**
         * Only the overall progress value is forwarded; the first and second values are dropped.
         */
        override fun onProgress(sessionId: String?, firstProgress: Double, secondProgress: Double, progress: Double) {
            callback.onProgress(progress)
        }

        override fun onStatusChange(
            sessionId: String?,
            status: ClipPostStatus?,
            result: ClipPostResult?,
            exception: ClipPostException?
        ) {
            Timber.tag("WatermarkUtil").d("onStatusChange: + ${status?.watermarkStatus}")
            if (finished) return
            if (exception != null) {
                finished = true
                callback.onError(exception.toString())
                Timber.tag("WatermarkUtil").e(exception.toString())
            } else if (status != null && status.watermarkStatus == 3) {
                // watermarkStatus 为 3 时视为水印完成
                finished = true
                callback.onSuccess(exportPath)
            }
        }

        /**
         * Cancel is forwarded without checking finished, so it can follow an earlier success or
         * error.
         */
        override fun onCancel(sessionId: String) {
            Timber.tag("WatermarkUtil").w("onCancel: + $sessionId")
            callback.onCancel()
        }

    }
}
