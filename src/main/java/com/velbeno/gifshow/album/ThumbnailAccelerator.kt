/*
 * Loads a thumbnail through HwSdkUtil on EMUI ROMs only, returning null elsewhere or when loading
 * fails.
 */
package com.velbeno.gifshow.album

import android.content.Context
import android.graphics.Bitmap
import com.velbeno.utility.Log
import com.velbeno.utility.RomUtils

object ThumbnailAccelerator {

    fun loadThumbnail(context: Context, position: Int, time: Long): Bitmap? {
        try {
            if (RomUtils.isEmui()) {
                return HwSdkUtil.loadThumbnail(context, position, time)
            }
        } catch (t: Throwable) {
            Log.e("ThumbnailAcc", "catch exception: ${t.message}")
        }

        return null
    }
}
