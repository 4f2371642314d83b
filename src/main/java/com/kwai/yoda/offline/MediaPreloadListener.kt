/*
 * Download listener that reacts when a preload download completes. It sends the given web view a
 * preload_media_success event whose payload is the JSON of a video event param holding the
 * download URL. Every other callback only defers to the interface's default behaviour, so cancel,
 * failure, pause and progress produce no event.
 */
package com.kwai.yoda.offline

import com.kwai.middleware.azeroth.download.KwaiDownloadListener
import com.kwai.middleware.azeroth.download.KwaiDownloadTask
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.event.WebViewEventCommunication
import com.kwai.yoda.function.PreloadMediaFunction
import com.kwai.yoda.util.GsonUtil

class MediaPreloadListener(private val webView: YodaBaseWebView?) : KwaiDownloadListener {
    override fun onCancel(task: KwaiDownloadTask) {
        super.onCancel(task)
    }

    override fun onComplete(task: KwaiDownloadTask) {
        val url = task.request.downloadUrl
        // A finished task with an empty URL produces no event.
        if (url.isEmpty()) {
            return
        }
        // Serialization failures are swallowed here: runCatching falls back to an empty string,
        // and the next check treats that as nothing to send.
        val params = kotlin.runCatching {
            GsonUtil.toJson(PreloadMediaFunction.PreloadVideoWebEventParam().apply {
                this.url = url
            })
        }.getOrDefault("")
        if (params.isNullOrEmpty()) {
            return
        }
        WebViewEventCommunication.getInstance()
            .dispatchEventListener(webView, "preload_media_success", params)
    }

    override fun onFail(task: KwaiDownloadTask, e: Throwable?) {
        super.onFail(task, e)
    }

    override fun onPause(task: KwaiDownloadTask) {
        super.onPause(task)
    }

    override fun onPending(task: KwaiDownloadTask, downloadedBytes: Long, totalBytes: Long) {
        super.onPending(task, downloadedBytes, totalBytes)
    }

    override fun onProgress(task: KwaiDownloadTask, downloadedBytes: Long, totalBytes: Long) {
        super.onProgress(task, downloadedBytes, totalBytes)
    }

    override fun onResume(task: KwaiDownloadTask) {
        super.onResume(task)
    }

    override fun onStart(task: KwaiDownloadTask) {
        super.onStart(task)
    }

    override fun onWarning(task: KwaiDownloadTask) {
        super.onWarning(task)
    }

}
