/*
 * Counts live activities, adding one on each creation and subtracting one on each destruction, and
 * calls onBackground when the count reaches zero. A configuration change sets a flag. While it is
 * set, destructions are not counted, and the next creation only clears it, so a recreated activity
 * leaves the count unchanged.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.os.Bundle

abstract class BackgroundWatcher : Application.ActivityLifecycleCallbacks, ComponentCallbacks {
    /**
     * For example, two activities created and one destroyed gives 1.
     */
    private var startedCount: Int = 0
    /**
     * Set by onConfigurationChanged and cleared by the next onActivityCreated.
     */
    private var configurationChanging: Boolean = false

    abstract fun onBackground()

    private fun onCountChanged(newCount: Int) {
        startedCount = newCount
        // Zero means the last counted activity has just been destroyed.
        if (startedCount == 0) {
            onBackground()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        configurationChanging = true
    }

    override fun onLowMemory() = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityDestroyed(activity: Activity) {
        if (!configurationChanging) {
            onCountChanged(startedCount - 1)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (configurationChanging) {
            configurationChanging = false
        } else {
            onCountChanged(startedCount + 1)
        }
    }

    override fun onActivityResumed(activity: Activity) = Unit
}
