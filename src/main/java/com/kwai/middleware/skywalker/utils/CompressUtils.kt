package com.kwai.middleware.skywalker.utils

import com.kwai.yoda.hybrid.ZipUtil
import com.kwai.yoda.util.YodaLogUtil

/** Archive helpers of the middleware: unzipping goes through the web layer's [ZipUtil]. */
object CompressUtils {

    /** Unzips zipPath into outPath; false when the archive can't be read or written out. */
    @JvmStatic
    fun unzipFolder(zipPath: String, outPath: String): Boolean {
        return try {
            ZipUtil.unZipFolder(zipPath, outPath)
            true
        } catch (e: Exception) {
            YodaLogUtil.e("CompressUtils", e)
            false
        }
    }
}
