/*
 * Tracks a paired style and music download, each a file task whose percent and result file are set
 * from outside. A task counts as failed while it has no file, except the "-1" style, which never
 * fails and reports an empty path.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.kuaishou.android.model.music.Music
import com.velbeno.gifshow.dordarex.DordaRexStyle
import java.io.File

class DordaRexDownloadTask {

    var mStyleTask = DordaRexFileTask(DordaRexStyle())
    var mMusicTask = DordaRexFileTask(Music())

    // "-1" marks the style that needs no download
    private fun isEmptyStyle() = "-1" == style.mStyleId

    val error: DordaRexErrorCode
        get() {
            // Style failure is checked last, so it wins when both fail; music with no file but at
            // 100 percent is not reported.
            var result = DordaRexErrorCode.NO_ERROR
            if (musicFailed() && mMusicTask.mPercent != 100) {
                result = DordaRexErrorCode.DOWNLOAD_MUSIC_FAILED
            }
            if (styleFailed()) {
                result = DordaRexErrorCode.DOWNLOAD_STYLE_FAILED
            }
            return result
        }

    private fun styleFailed(): Boolean {
        if (isEmptyStyle()) {
            return false
        }
        return null == mStyleTask.mResult
    }

    fun musicFailed(): Boolean {
        return null == mMusicTask.mResult
    }

    override fun toString(): String {
        return "DordaRexDownloadTask $style"
    }

    val style: DordaRexStyle
        get() = mStyleTask.mContext as DordaRexStyle

    val stylePath: String?
        get() {
            if (isEmptyStyle()) {
                return ""
            }
            return mStyleTask.mResult?.absolutePath
        }

    val musicPath: String?
        get() = mMusicTask.mResult?.absolutePath

    /**
     * Integer average, e.g. 100 and 55 give 77.
     */
    fun totalPercent() = (mStyleTask.mPercent + mMusicTask.mPercent) / 2

    fun setMusicResult(music: Music, cacheFile: File){
        // Replaces the task, so getDownloadedMusic returns this music.
        mMusicTask = DordaRexFileTask(music)
        mMusicTask.mPercent = 100
        mMusicTask.mResult = cacheFile
    }

    fun getDownloadedMusic(): Music? {
        return if (musicFailed()) {
            null
        } else mMusicTask.mContext as Music
    }
}
