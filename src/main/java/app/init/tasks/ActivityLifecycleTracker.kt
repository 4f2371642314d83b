/*
 * Keeps ActivityTracker's shared companion fields current as activities move through their
 * lifecycle, and restarts the app from the splash screen when the system rebuilds an activity from
 * saved state. Creation sets the MainActivity flag and notifies Kanas, destruction clears the
 * flag, and resuming records the activity weakly.
 */
package app.init.tasks

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.service.bridge.Kanas
import com.zensarel.hlg.ui.main.MainActivity
import com.zensarel.hlg.ui.splash.SplashActivity
import java.lang.ref.WeakReference
import timber.log.Timber

// Activity生命周期追踪
class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is MainActivity) {
            ActivityTracker.mainActivityAlive = true
        }
        Kanas.getInstance().notifyActivityCreated()
        // A non-null, non-empty bundle means the activity is being restored, not freshly launched.
        // An empty bundle counts as a fresh launch.
        if (savedInstanceState != null && savedInstanceState.isEmpty.not()) {
            Timber.tag("LifecycleTask").d("被系统拉起，重走splash")
            Intent(activity, SplashActivity::class.java).apply {
                // CLEAR_TASK together with NEW_TASK clears the restored task, so splash starts as
                // the new root.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }.also {
                activity.startActivity(it)
                activity.finish()
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity is MainActivity) {
            ActivityTracker.mainActivityAlive = false
        }
    }

    override fun onActivityResumed(activity: Activity) {
        // The weak reference lets a destroyed activity be collected. The field is only replaced on
        // the next resume, never cleared.
        ActivityTracker.currentActivity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
