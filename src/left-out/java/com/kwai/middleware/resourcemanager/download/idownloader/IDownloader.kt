/*
 * Abstracts a downloader over its own task type T: adding a task may return null, and cancel takes
 * a returned task.
 */
package com.kwai.middleware.resourcemanager.download.idownloader

import com.kwai.middleware.resourcemanager.download.config.DownloadConfig

interface IDownloader<T> {

    fun addDownloadTask(
        id: String,
        config: DownloadConfig,
        downloadUrl: String,
        headers: Map<String, String>? = null,
        listener: IDownloadListener
    ): T?

    fun cancel(task: T)

}
