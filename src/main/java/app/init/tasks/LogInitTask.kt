/*
 * Plants one Timber tree chosen by build type: debug builds get VerboseLogTree and all others get
 * ReleaseLogTree. Both trees forward messages to KwaiLog and ignore the throwable argument.
 */
package app.init.tasks

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import com.kwai.logger.KwaiLog
import app.common.ServerConfig
import startup.tasks.ContextTask
import timber.log.Timber

class LogInitTask : ContextTask<Application> {

    override fun execute(context: Application) {
        if (ServerConfig.isDebugBuild(context)) {
            Timber.plant(VerboseLogTree(context))
        } else {
            Timber.plant(ReleaseLogTree(context))
        }
    }

    /**
     * Maps VERBOSE to KwaiLog.info and the other levels to their matching KwaiLog call, and drops
     * ASSERT.
     */
    class VerboseLogTree(private val context: Application) : Timber.Tree() {

        @SuppressLint("RestrictedApi")
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            when (priority) {
                Log.VERBOSE -> KwaiLog.info(tag, message)
                Log.DEBUG -> KwaiLog.debug(tag, message)
                Log.INFO -> KwaiLog.info(tag, message)
                Log.WARN -> KwaiLog.warn(tag, message)
                Log.ERROR -> KwaiLog.error(tag, message)
                Log.ASSERT -> {

                }
            }
        }

    }

    /**
     * Keeps only INFO and WARN, so VERBOSE, DEBUG, ERROR and ASSERT messages are dropped in
     * non-debug builds.
     */
    class ReleaseLogTree(private val context: Application) : Timber.Tree() {
        @SuppressLint("RestrictedApi")
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            when (priority) {
                Log.INFO -> KwaiLog.info(tag, message)
                Log.WARN -> KwaiLog.warn(tag, message)
            }
        }

    }

}
