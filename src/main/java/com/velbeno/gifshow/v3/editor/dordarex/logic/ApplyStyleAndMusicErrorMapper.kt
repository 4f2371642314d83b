/*
 * Logs any error from applying style and music and maps it to DOWNLOAD_STYLE_FAILED, whatever the
 * throwable's type.
 */
package com.velbeno.gifshow.v3.editor.dordarex.logic

import com.velbeno.utility.Log

import io.reactivex.functions.Function

object ApplyStyleAndMusicErrorMapper : Function<Throwable, DordaRexErrorCode> {
    override fun apply(t: Throwable): DordaRexErrorCode {
        Log.e("DordaRexProject", "applyStyleAndMusic: ", t)
        return DordaRexErrorCode.DOWNLOAD_STYLE_FAILED
    }
}
