/*
 * Wraps the shared downloader in an RxJava stream. On subscribe it validates the target folder,
 * filename and URL, prepares an empty target file, then starts a download tagged as an offline
 * package pre-download. The download listener drives the emitter: completion emits the task's cost
 * time and then completes the stream, while cancellation or failure ends it with a YodaError.
 * Parameter and downloader problems are delivered through onError rather than thrown.
 */
package com.kwai.yoda.offline

import com.kwai.middleware.azeroth.Azeroth2
import com.kwai.middleware.azeroth.download.DefaultKwaiDownloadListener
import com.kwai.middleware.azeroth.download.KwaiDownloadRequest
import com.kwai.middleware.azeroth.download.KwaiDownloadTask
import com.kwai.middleware.skywalker.ext.clear
import com.kwai.middleware.skywalker.ext.nullAsFalse
import com.kwai.yoda.YodaError
import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

import java.io.File

class ZipDownloadSubscriber(
    private val dirPath: String,
    private val zipName: String,
    private val url: String,
    private val onlyWifi: Boolean
) : ObservableOnSubscribe<Long> {

    override fun subscribe(emitter: ObservableEmitter<Long>) {
        // Checks run in order and stop at the first problem, so an empty folder or filename is
        // reported before an empty URL.
        if (dirPath.isEmpty() || zipName.isEmpty()) {
            emitter.onError(
                YodaError(
                    "PARAMETER_ERROR",
                    "The offline package folder or filename is null or empty"
                )
            )
            return
        }
        if (url.isEmpty()) {
            emitter.onError(
                YodaError(
                    "PARAMETER_ERROR",
                    "The download url is null or empty"
                )
            )
            return
        }
        // If the shared downloader is not initialized, the stream fails before any file is
        // touched.
        val downloader = Azeroth2.downloader
        if (downloader == null) {
            emitter.onError(YodaError("STATE_ERROR", "The downloader hasn't init."))
            return
        }
        val newZipFile = File(dirPath, zipName)
        // A missing folder is created, and any existing file at the target is cleared and
        // recreated empty before the download starts.
        if (!newZipFile.parentFile?.exists().nullAsFalse()) {
            newZipFile.parentFile?.mkdirs()
        }
        if (newZipFile.exists()) {
            newZipFile.clear()
        }
        newZipFile.createNewFile()
        downloader.startDownload(
            KwaiDownloadRequest().setDownloadUrl(url)
                .setTarget(dirPath, zipName)
                .setOnlyWifi(onlyWifi)
                .setTaskType("pre_download")
                .setBizType("yoda_offline_package"),
            object : DefaultKwaiDownloadListener() {
                override fun onCancel(task: KwaiDownloadTask) {
                    YodaLogUtil.i("Download $zipName was canceled.")
                    emitter.onError(
                        YodaError(
                            "CANCEL",
                            "The download task $zipName canceled."
                        )
                    )
                }

                override fun onComplete(task: KwaiDownloadTask) {
                    YodaLogUtil.i("Download $zipName complete.")
                    // Exactly one value, the task's cost time, is emitted before completion.
                    emitter.onNext(task.costTime)
                    emitter.onComplete()
                }

                override fun onFail(task: KwaiDownloadTask, e: Throwable?) {
                    YodaLogUtil.i("Download $zipName was failed - ${e?.message}.")
                    // A failure whose message parses to the integer -1911 maps to NETWORK_ERROR.
                    // Any other message, including a null or non-numeric one, maps to
                    // DOWNLOAD_ERROR, and both variants carry the original throwable along.
                    val error = if (e?.message?.toIntOrNull() == -1911) {
                        YodaError(
                            "NETWORK_ERROR",
                            "The download task $zipName fail",
                            e
                        )
                    } else {
                        YodaError(
                            "DOWNLOAD_ERROR",
                            "The download task $zipName fail",
                            e
                        )
                    }
                    emitter.onError(error)
                }

                // Start is only logged; the emitter is untouched until completion, cancellation or
                // failure.
                override fun onStart(task: KwaiDownloadTask) {
                    YodaLogUtil.i("Start to download $zipName file.")
                }
            }
        )
    }
}
