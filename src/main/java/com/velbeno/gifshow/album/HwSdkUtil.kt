/*
 * Fetches a video thumbnail through the Huawei performance SDK's thumbnail feature, which is
 * looked up from the SDK factory on each call.
 */
package com.velbeno.gifshow.album

import android.content.Context
import android.graphics.Bitmap
import com.huawei.emui.hiexperience.hwperf.HwPerfFactory
import com.huawei.emui.hiexperience.hwperf.thumbnailmanager.HwPerfThumbnailManager
import com.velbeno.utility.Log

object HwSdkUtil {
    private fun getHwPerfThumbnailManager(context: Context?): HwPerfThumbnailManager? {
        val hwPerfFactory = HwPerfFactory.getInstance(context)
        val ft = hwPerfFactory.createFeature(3)
        return ft as HwPerfThumbnailManager
    }

    fun loadThumbnail(context: Context, id: Int, time: Long): Bitmap? {
        val hwPerfThumbnailManager = getHwPerfThumbnailManager(context)
        Log.e("ThumbnailAcc", "manager：" + (hwPerfThumbnailManager == null))
        val manager: HwPerfThumbnailManager? = getHwPerfThumbnailManager(context)
        // Returns null when no manager is available. The int id is widened to Long for the SDK
        // call.
        return manager?.getThumbnail(id.toLong(), time, 3, 2, null)
    }
}
