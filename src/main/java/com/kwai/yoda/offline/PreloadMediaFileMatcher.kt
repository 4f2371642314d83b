/*
 * Serves a locally preloaded media file in place of a web request when the URL carries
 * checkLocal=true. findFileMatcherResult asks the Azeroth2 downloader for the exported file path,
 * blocking for at most EXPORT_TIME_OUT milliseconds, then opens the file and wraps it in a
 * video/mp4 WebResourceResponse with CORS and length headers. Every outcome after the lookup
 * starts is logged through logFindPreloadMedia with its elapsed time. Null is returned whenever no
 * file can be served.
 */
package com.kwai.yoda.offline

import android.net.Uri
import android.os.SystemClock
import android.webkit.WebResourceResponse

import com.kwai.middleware.azeroth.Azeroth2
import com.kwai.middleware.azeroth.download.IKwaiDownloader
import com.kwai.middleware.skywalker.ext.fileSize
import com.kwai.middleware.skywalker.ext.nullAsFalse
import com.kwai.yoda.logger.YodaLogger
import com.kwai.yoda.offline.log.OfflinePreloadMediaParams

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout

open class PreloadMediaFileMatcher : BaseFileMatcher() {

    /**
     * Blocks the calling thread until the downloader answers; after 200 ms withTimeout throws
     * TimeoutCancellationException, a CancellationException subtype.
     */
    private fun exportMediaFile(downloader: IKwaiDownloader, uri: Uri): String? {
        return runBlocking {
            withTimeout(EXPORT_TIME_OUT) {
                downloader.exportPreloadMediaFile(uri.toString())
            }
        }
    }

    private fun getPreloadMediaResponseHeader(file: File): Map<String, String> {
        val headers = mutableMapOf<String, String>()
        headers["Access-Control-Allow-Origin"] = "*"

        headers["Accept-Encoding"] = "identity"

        headers["Content-Length"] = file.fileSize().toString()

        headers["Content-Type"] = "video/mp4"

        return headers
    }

    private fun logFindPreloadMedia(
            url: String,
            resultType: String,
            startTime: Long,
            message: String?
    ) {
        OfflinePreloadMediaParams().apply {
            this.url = url
            this.resultType = resultType
            this.costTime = SystemClock.elapsedRealtime() - startTime
            this.message = message
        }.also {
            YodaLogger.performModelLogEvent("preload_media_event", it)
        }
    }

    @Throws(FileNotFoundException::class)
    override fun findFileMatcherResult(uri: Uri): FileMatcherResult? {
        // A missing parameter, or any value other than "true" (case-insensitive), gives false, so
        // ordinary requests return before timing or logging starts.
        val isPreloadedMediaFile = uri.getQueryParameter(KEY_CHECK_LOCAL)?.toBoolean().nullAsFalse()
        if (!isPreloadedMediaFile) {
            return null
        }

        val startTime = SystemClock.elapsedRealtime()

        // With no downloader configured this returns null and logs nothing.
        val downloader = Azeroth2.downloader ?: return null
        val filePath = try {
            exportMediaFile(downloader, uri)
        } catch (throwable: Throwable) {
            // The CancellationException branch is how the 200 ms timeout is reported as TIME_OUT.
            when (throwable) {
                is CancellationException -> {
                    logFindPreloadMedia(uri.toString(), "TIME_OUT", startTime, "Export media file time out.")
                }
                else -> {
                    logFindPreloadMedia(uri.toString(), "ERROR", startTime, throwable.message)
                }
            }
            return null
        }

        if (filePath.isNullOrEmpty()) {
            logFindPreloadMedia(uri.toString(), "NOT_FOUND", startTime, "The media file is not exists.")
            return null
        }

        val file = File(filePath)

        // An exported path that does not point at an existing file is logged as NOT_FOUND, the
        // same as an empty path.
        if (!exists(file)) {
            logFindPreloadMedia(uri.toString(), "NOT_FOUND", startTime, "The media file is not exists.")
            return null
        }

        // The stream is opened before SUCCESS is logged, so a FileNotFoundException here reaches
        // the caller with no log entry.
        val fileInputStream = FileInputStream(file)
        logFindPreloadMedia(uri.toString(), "SUCCESS", startTime, null)

        return FileMatcherResult().apply {
            this.filepath = filePath
            this.resource = WebResourceResponse("video/mp4", "identity", fileInputStream).apply {
                this.responseHeaders = getPreloadMediaResponseHeader(file)
            }
        }
    }

    companion object {
        /*
         * Export media file time out, default is 200ms.
         */
        const val EXPORT_TIME_OUT = 200L

        /**
         * Query parameter that must be true for this matcher to act.
         */
        const val KEY_CHECK_LOCAL = "checkLocal"
    }
}
