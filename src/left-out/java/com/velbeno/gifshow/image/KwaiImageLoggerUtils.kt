/*
 * Shared static helpers for the image loggers: monotonic timestamps for timing, readable error
 * text, the sampling ratio and a session id.
 */
package com.velbeno.gifshow.image

import android.os.SystemClock
import android.util.Log
import com.velbeno.gifshow.AppEnv
import com.velbeno.utility.TextUtils
import lib.platform.base.debug.ImageLogSwitch

class KwaiImageLoggerUtils {
    companion object {
        var TAG: String = "KwaiImageRequest"
            private set

        /**
         * uptimeMillis is monotonic, so cost differences are not disturbed by wall-clock changes.
         */
        fun getTime(): Long {
            return SystemClock.uptimeMillis()
        }

        fun getErrorMessage(e: Throwable?): String? {
            if (e == null) {
                return null
            }
            // The full stack trace is preferred; if it is empty, the message is used, which may
            // itself be null.
            var err = Log.getStackTraceString(e)
            if (TextUtils.isEmpty(err)) {
                err = e.message
            }
            return err
        }

        /**
         * A test channel with the image log switch on returns 1.0; otherwise failures return 1.0
         * and successes use the stored statistic ratio.
         */
        fun getRatio(success: Boolean): Float {
            val env = AppEnv.get()
            val isDebugOnTestEnv = (env.isTestChannel && ImageLogSwitch.isEnabled())
            if (isDebugOnTestEnv) {
                return 1.0f
            }

            var ratio = 1.0f
            if (success) {
                ratio = DefaultPreferenceHelper.getImageStatisticRatio()
            }
            return ratio
        }


        /**
         * For example, device id "d1", start-up time 500 and request id "7" give "d1-500-7".
         */
        fun getSessionId(requestId: String): String {
            return AppEnv.DEVICE_ID + "-" + AppEnv.get()
                .appStartUpTime.toString() + "-" + requestId
        }
    }
}
