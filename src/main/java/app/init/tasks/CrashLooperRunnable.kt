package app.init.tasks

import android.os.Looper

/**
 * Keeps the current looper running after an exception escapes from it.
 */
internal class CrashLooperRunnable(private val owner: CrashReportTask) : Runnable {
    /**
     * Posted at the front of the main queue, so this nested Looper.loop() takes over message
     * dispatch.
     */
    override fun run() {
        while (true) {
            // Only Exception is caught; an Error still escapes the loop.
            try {
                Looper.loop()
            } catch (e: Exception) {
                e.printStackTrace()
                // Off the main looper or in debug builds, the exception propagates.
                if (owner.shouldRethrow()) {
                    throw e
                }

                owner.reportException(e)
            }
        }
    }

}
