/*
 * Routes crashes in three steps. execute keeps the previous default handler, posts a
 * CrashLooperRunnable to the front of the main queue, then installs this object as the default
 * handler. Debug builds pass uncaught exceptions to the kept handler. Other builds only report
 * them, and any failure of the reporter is swallowed.
 */
package app.init.tasks

import android.app.Application
import android.os.Handler
import android.os.Looper
import app.apm.util.ExceptionReporter
import com.zensarel.hlg.MainAppLike
import app.common.ServerConfig
import startup.tasks.ContextTask

class CrashReportTask : ContextTask<Application>, Thread.UncaughtExceptionHandler {
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun execute(context: Application) {
        // Read before setDefaultUncaughtExceptionHandler(this), because afterwards it would return
        // this object and uncaughtException would call itself.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        postLooperLoop()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    private fun postLooperLoop() {
        mainHandler.postAtFrontOfQueue(CrashLooperRunnable(this))
    }

    /**
     * Returns true off the main looper or in a debug build. The runnable runs on the main looper,
     * so there only debug builds rethrow.
     */
    internal fun shouldRethrow(): Boolean {
        return Looper.myLooper() != Looper.getMainLooper() || ServerConfig.isDebugBuild(
            MainAppLike.appLike
        )
    }

    internal fun reportException(throwable: Throwable?) {
        try {
            ExceptionReporter.reportOrCache(throwable!!)
        } catch (e: Exception) {
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (ServerConfig.isDebugBuild(MainAppLike.appLike)) {
            defaultHandler?.uncaughtException(t, e)
        } else {
            reportException(e)
        }
    }

}
