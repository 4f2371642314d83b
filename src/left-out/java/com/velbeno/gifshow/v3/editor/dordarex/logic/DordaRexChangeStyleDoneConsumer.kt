/*
 * Handles a finished style download: if the task reports its music failed, asks the project to
 * find cached music for that task, then reports 100 percent progress for the style.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import io.reactivex.functions.Consumer as g_2

class DordaRexChangeStyleDoneConsumer(val project: DordaRexProject, val styleId: String): g_2<DordaRexDownloadTask> {

    override fun accept(task: DordaRexDownloadTask) {
        if (task.musicFailed()) {
            project.findACachedMusicForDownloadTask(task)
        }
        project.notifyListeners(DordaRexChangeStyleDoneNotify(this))
    }

}
