/*
 * Forwards any throwable, possibly null, to the crash stack-trace log.
 */
package app.album.util

import com.velbeno.utility.Log

object CrashReporter {
    @JvmStatic
    fun reportException(e: Throwable?) {
        Log.logCrashStackTrace(e)
    }
}
