package com.kwai.middleware.skywalker.utils

import com.velbeno.utility.DigestUtils
import java.io.File

/** MD5 checks of the middleware, on [DigestUtils]. */
object MD5Utils {

    /** True when the file's MD5 (hex, any case) is md5. */
    @JvmStatic
    fun checkFileMD5(md5: String, file: File): Boolean {
        if (md5.isEmpty() || !file.isFile) {
            return false
        }
        return md5.equals(DigestUtils.md5Hex(file), ignoreCase = true)
    }
}
