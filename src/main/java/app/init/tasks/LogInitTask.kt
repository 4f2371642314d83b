package app.init.tasks

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.kwai.logger.KwaiLog
import app.common.ServerConfig
import startup.tasks.ContextTask
import w.a.b_2

class LogInitTask : ContextTask<Application> {

    override fun execute(context: Application) {
        // Debug builds plant the verbose tree and all others the release tree; only one tree is
        // planted per run.
        if (ServerConfig.isDebugBuild(context)) {
            b_2.a(VerboseLogTree(context))
        } else {
            b_2.a(ReleaseLogTree(context))
        }
    }

    /**
     * Forwards every priority except ASSERT; the throwable t is never passed on.
     */
    class VerboseLogTree(private val context: Application) : b_2.a_2() {

        @SuppressLint("RestrictedApi")
        override fun a(priority: Int, tag: String?, message: String, t: Throwable?) {
            when (priority) {
                // VERBOSE and INFO go to the same call.
                Log.VERBOSE -> KwaiLog.info(tag, message)
                Log.DEBUG -> KwaiLog.debug(tag, message)
                Log.INFO -> KwaiLog.info(tag, message)
                Log.WARN -> KwaiLog.warn(tag, message)
                Log.ERROR -> KwaiLog.error(tag, message)
                // ASSERT messages are dropped.
                Log.ASSERT -> {

                }
            }
        }

    }

    /**
     * Forwards only INFO and WARN; other priorities and t are dropped.
     */
    class ReleaseLogTree(private val context: Application) : b_2.a_2() {
        @SuppressLint("RestrictedApi")
        override fun a(priority: Int, tag: String?, message: String, t: Throwable?) {
            when (priority) {
                Log.INFO -> KwaiLog.info(tag, message)
                Log.WARN -> KwaiLog.warn(tag, message)
            }
        }

    }

}
