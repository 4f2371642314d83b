/*
 * Holds a download's context, its percent from 0 and its result file, null until set.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import java.io.File

class DordaRexFileTask(val mContext: Any?) {
    var mPercent = 0
    var mResult: File? = null

    override fun toString(): String {
        return "mPercent=$mPercent $mResult"
    }
}
