/*
 * Logs each download callback at debug level and then passes it on to every registered listener,
 * in the order they were added. Listeners live in a CopyOnWriteArrayList, so each loop runs over a
 * snapshot: a listener added or cleared during a dispatch does not change that dispatch.
 * Subclasses override a callback and call super to reach the listeners.
 */
package com.kwai.middleware.resourcemanager.download.idownloader

import com.kwai.middleware.resourcemanager.download.util.Consts.GTAG
import com.kwai.video.hodor.ResourceDownloadTask
import com.velbeno.utility.Log

import java.util.concurrent.CopyOnWriteArrayList

open class BaseDownloadListenerDelegate : IDownloadListener {

    /**
     * Copy-on-write makes each add or clear copy the array, which suits a short list that is
     * iterated far more often than changed.
     */
    val listeners: MutableList<IDownloadListener> = CopyOnWriteArrayList<IDownloadListener>()

    fun addListener(listener: IDownloadListener) {
        listeners.add(listener)
    }

    fun clearListeners() {
        listeners.clear()
    }

    override fun onCancel(id: String, downloadUrl: String) {
        Log.d(TAG, "onCancel() called with: id = [$id], downloadUrl = [$downloadUrl]")
        listeners.forEach {
            it.onCancel(id, downloadUrl)
        }
    }

    override fun onCdnReport(id: String, info: ResourceDownloadTask.TaskInfo?) {
        Log.d(TAG, "onCdnReport() called with: id = [$id]")
        listeners.forEach {
            it.onCdnReport(id, info)
        }
    }

    override fun onCompleted(id: String, path: String, downloadUrl: String) {
        Log.d(TAG, "onCompleted() called with: id = [$id], path = [$path], downloadUrl = [$downloadUrl]")
        listeners.forEach {
            it.onCompleted(id, path, downloadUrl)
        }
    }

    override fun onFailed(id: String, e: Throwable, fallbackUrl: String?, downloadUrl: String?) {
        Log.d(TAG, "onFailed() called with: id = [$id], e = [$e], fallbackUrl = [$fallbackUrl], " +
            "downloadUrl = [$downloadUrl]")
        listeners.forEach {
            it.onFailed(id, e, fallbackUrl, downloadUrl)
        }
    }

    override fun onProgress(id: String, soFarBytes: Long, totalBytes: Long) {
        Log.d(TAG, "onProgress() called with: id = [$id], soFarBytes = [$soFarBytes], totalBytes = [$totalBytes]")
        listeners.forEach {
            it.onProgress(id, soFarBytes, totalBytes)
        }
    }

    companion object {
        /**
         * TAG is a mutable var in the companion, so changing it changes the tag for every delegate
         * instance at once.
         */
        @JvmStatic
        var TAG = "${GTAG}Listener"
    }
}
