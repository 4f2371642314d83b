/*
 * Turns activity lifecycle events into calls on the shared AppLifecycleInitializer. It tells
 * activities apart only by comparing their class name with the app package name plus a fixed
 * subpackage path. It keeps loginPending in step: destroying the splash sets it, resuming any
 * activity other than login clears it, and destroying the login screen while it is still set
 * schedules a notification stop. Resuming main schedules a start, and destroying main schedules a
 * stop.
 */
package app.init.tasks

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleListener(
    private val initializer: AppLifecycleInitializer
) : Application.ActivityLifecycleCallbacks {

    /**
     * Every created activity is forwarded here, and onSplashCreated itself ignores all but the
     * splash screen.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        initializer.onSplashCreated(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        if (activity.javaClass.name == "${activity.packageName}.ui.main.MainActivity") {
            initializer.onMainStarted(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // Resuming the login screen leaves the flag as it is, so a login destroy that follows the
        // splash still sees it set.
        if (activity.javaClass.name != "${activity.packageName}.ui.account.LoginActivity") {
            initializer.loginPending = false
        }

        if (activity.javaClass.name == "${activity.packageName}.ui.main.MainActivity") {
            initializer.scheduleNotificationStart(activity)
        }
    }

    override fun onActivityPaused(activity: Activity) { }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) { }

    override fun onActivityStopped(activity: Activity) { }

    override fun onActivityDestroyed(activity: Activity) {
        when (activity.javaClass.name) {
            "${activity.packageName}.ui.account.LoginActivity" -> {
                if (initializer.loginPending) {
                    initializer.loginPending = false
                    initializer.scheduleNotificationStop(activity)
                }
            }
            "${activity.packageName}.ui.main.MainActivity" -> {
                initializer.scheduleNotificationStop(activity)
            }
            "${activity.packageName}.ui.splash.SplashActivity" -> {
                initializer.loginPending = true
            }
        }
    }
}
