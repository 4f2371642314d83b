/*
 * Turns each style download progress update into a listener notification: the task's total percent
 * goes through DordaRexUtil.getPercentIn with bounds 0 and 100, is logged with the style id, then
 * sent to listeners.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.gifshow.v3.editor.dordarex.util.DordaRexUtil
import com.velbeno.utility.Log

import io.reactivex.functions.Consumer as g_2

class DordaRexChangeStyleDownloadConsumer(val project: DordaRexProject, val styleId: String)
    : g_2<DordaRexDownloadTask> {

    override fun accept(task: DordaRexDownloadTask) {
        val totalPercent = DordaRexUtil.getPercentIn(task.totalPercent(), 0, 100)
        Log.v(TAG, "startChangeStyle(): rxStartDownload style id="+styleId+"  progress="+totalPercent)
        project.notifyListeners(DordaRexChangeStyleProgressNotify(this, totalPercent))
    }

}
