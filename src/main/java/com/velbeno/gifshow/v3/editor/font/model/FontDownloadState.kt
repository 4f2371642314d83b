package com.velbeno.gifshow.v3.editor.font.model

/**
 * Download progress of a font, as FontViewData.downloadProgress holds it: NOT_DOWNLOADED, a
 * percentage while the file comes in, DOWNLOADED once it is on disk.
 */
object FontDownloadState {
    const val NOT_DOWNLOADED = -1
    const val DOWNLOADED = 100

    @JvmStatic
    fun isInProgress(progress: Int) = progress in 0 until DOWNLOADED
}
