/*
 * Reports whether the device runs Android 10 (API level Q) or later.
 */
package app.util

import android.os.Build

object BuildUtils {
    fun isAndroidQOrLater(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
