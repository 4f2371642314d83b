/*
 * On a failed style change, logs the error, removes the style id from the project's
 * mStyleLoadingSet, and notifies listeners with DOWNLOAD_STYLE_FAILED.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.utility.Log

import io.reactivex.functions.Consumer as g_2

class DordaRexChangeStyleErrorConsumer(val project: DordaRexProject, val styleId: String): g_2<Throwable> {

    override fun accept(e: Throwable) {
        Log.e(TAG, "startChangeStyle: failed styleId="+styleId, e)
        project.mStyleLoadingSet.remove(styleId)
        project.notifyListeners(DordaRexChangeStyleErrorNotify(this))
    }

}
