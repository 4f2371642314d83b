/*
 * A mutable holder for one run: the metadata, the progress percentage and, once finished, the
 * result.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.kwai.video.ksmemorykit.EditorSmartClipResult

data class DordaRexSdkTask constructor(val mMetaData: String) {
    var mPercent: Int = 0
    var mSdkResult: EditorSmartClipResult? = null
}
