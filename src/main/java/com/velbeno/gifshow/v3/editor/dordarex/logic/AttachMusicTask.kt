/*
 * Stores the music file task on the download task it holds and returns that same, now changed,
 * task.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import io.reactivex.functions.Function

class AttachMusicTask(private val task: DordaRexDownloadTask) : Function<DordaRexFileTask, DordaRexDownloadTask?> {
    override fun apply(t: DordaRexFileTask): DordaRexDownloadTask? {
        task.mMusicTask = t
        return task
    }
}
