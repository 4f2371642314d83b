/*
 * As a startup task, registers the lifecycle tracker, which writes these companion fields for the
 * rest of the app to read.
 */
package app.init.tasks

import android.app.Activity
import android.app.Application
import startup.tasks.ContextTask
import java.lang.ref.WeakReference

class ActivityTracker: ContextTask<Application> {
    companion object {
        var currentActivity: WeakReference<Activity>? = null
        var mainActivityAlive: Boolean = false
    }

    override fun execute(context: Application) {
        context.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

}
