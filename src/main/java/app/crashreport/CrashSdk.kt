package app.crashreport

import android.app.Activity
import android.content.Context
import android.os.Bundle

/**
 * Crash context: the base context attached at process start and the last activity created, which a
 * crash report names.
 */
object CrashSdk {
    var context: Context? = null
        private set
    var lastActivity: String? = null
        private set

    fun attach(base: Context?) {
        context = base
    }

    fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        lastActivity = activity.javaClass.name
    }
}
