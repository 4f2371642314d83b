/*
 * Maps a small integer code to one Build or Build.VERSION property, so callers can fetch device
 * fields by number.
 */
package app.feedback.ui

import android.os.Build

class DeviceInfo {
    /**
     * 硬件参数
     */
    fun getBuildInfo(flag: Int): String? {
        // Each code selects one field: 7 gives MANUFACTURER, 15 gives VERSION.RELEASE and 19 gives
        // SDK_INT as text. Codes 5 and 17, and any value outside 1..19, fall through to null.
        return try {
            if (flag == 1) {
                Build.BOARD
            } else if (flag == 2) {
                Build.BRAND
            } else if (flag == 3) {
                Build.DEVICE
            } else if (flag == 4) {
                Build.DISPLAY
            } else if (flag == 6) {
                Build.ID
            } else if (flag == 7) {
                Build.MANUFACTURER
            } else if (flag == 8) {
                Build.MODEL
            } else if (flag == 9) {
                Build.HARDWARE
            } else if (flag == 10) {
                Build.PRODUCT
            } else if (flag == 11) {
                Build.TAGS
            } else if (flag == 12) {
                Build.TYPE
            } else if (flag == 13) {
                Build.VERSION.CODENAME
            } else if (flag == 14) {
                Build.VERSION.INCREMENTAL
            } else if (flag == 15) {
                Build.VERSION.RELEASE
            } else if (flag == 16) {
                Build.HOST
            } else if (flag == 18) {
                Build.USER
            } else if (flag == 19) {
                Build.VERSION.SDK_INT.toString()
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

}
