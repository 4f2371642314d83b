/*
 * Handles the final result code of a style change: the style id leaves mStyleLoadingSet whatever
 * the code is, and listeners hear only about failures.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.utility.Log

import io.reactivex.functions.Consumer as g_2

class DordaRexChangeStyleResultConsumer(val project: DordaRexProject, val styleId: String): g_2<DordaRexErrorCode> {

    override fun accept(result: DordaRexErrorCode) {
        Log.d(TAG, "startChangeStyle(): rxStartDownload over styleId="+styleId+" result="+result)
        project.mStyleLoadingSet.remove(styleId)
        // A NO_ERROR result sends no notification here; it only clears the loading entry.
        if (result != DordaRexErrorCode.NO_ERROR) {
            project.notifyListeners(DordaRexChangeStyleFailedNotify(this, result))
        }
    }

}
