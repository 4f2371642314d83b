/*
 * Checks a finished download and, if configured, unzips it before telling the listeners. On
 * completion it compares the file's MD5 with the configured one and reports a failure on mismatch.
 * Otherwise it either passes the downloaded path through, or extracts into the unzip folder,
 * deletes the archive and reports the folder path. Every callback sent from here carries
 * downloadConfig.id, not the id the downloader passed in.
 */
package com.kwai.middleware.resourcemanager.download.idownloader

import com.kwai.middleware.resourcemanager.download.config.DownloadConfig
import com.kwai.middleware.resourcemanager.download.exception.DownloadTaskException
import com.kwai.middleware.resourcemanager.download.moved.UnzipUtils
import com.kwai.middleware.resourcemanager.download.util.Consts.MD5_NOT_MATCH
import com.velbeno.utility.DigestUtils
import com.velbeno.utility.Log
import com.velbeno.utility.io.FileUtils

import java.io.File

internal open class DefaultDownloadListenerDelegate(val downloadConfig: DownloadConfig)
    : BaseDownloadListenerDelegate() {

    override fun onCompleted(id: String, path: String, downloadUrl: String) {
        val file = File(path)
        // an empty configured md5 skips the check
        downloadConfig.md5?.takeIf { it.isNotEmpty() }?.let { configMd5 ->
            val current = System.currentTimeMillis()
            val fileMd5 = DigestUtils.md5Hex(file)
            Log.i(TAG, "onCompleted configMd5=$configMd5 fileMd5=$fileMd5 cost=${System.currentTimeMillis() - current}")
            // When the hashes differ, the listeners get onFailed with a DownloadTaskException
            // carrying MD5_NOT_MATCH, and neither the unzip nor onCompleted runs.
            if (configMd5 != fileMd5) {
                super.onFailed(downloadConfig.id, DownloadTaskException(MD5_NOT_MATCH), null, downloadUrl)
                return
            }
        }
        val unzipFolder = downloadConfig.unzipFolder
        // Unzipping needs both the flag and a folder: needUnzip true with a null unzipFolder still
        // completes with the raw downloaded path.
        if (!downloadConfig.needUnzip || unzipFolder == null) {
            super.onCompleted(downloadConfig.id, path, downloadUrl)
        } else {
            try {
                Log.i(TAG, "unzipFolder=$unzipFolder path=$path")
                UnzipUtils.unzipFile(file, unzipFolder.absolutePath)
                FileUtils.deleteQuietly(file) // delete cache
                super.onCompleted(downloadConfig.id, unzipFolder.absolutePath, downloadUrl)
                // Clearing after the terminal callback drops every listener, so any later callback
                // on this delegate reaches nobody.
                clearListeners()
            } catch (e: Exception) {
                Log.e(TAG, "failed to unzip resource")
                // The downloaded file is deleted on any unzip exception too, so a later attempt
                // has to download it again.
                FileUtils.deleteQuietly(file)
                super.onFailed(downloadConfig.id, e, null, downloadUrl)
                clearListeners()
            }
        }
    }
}
