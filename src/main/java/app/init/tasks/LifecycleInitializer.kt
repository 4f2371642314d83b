/*
 * Starts the screenshot listener when the app process resumes and stops it when the process goes
 * to the background, using one ProcessLifecycleOwner observer.
 */
package app.init.tasks

import android.app.Application
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import startup.tasks.ContextTask
import app.screenshot.ScreenshotListener

class LifecycleInitializer : ContextTask<Application> {

    private var lifecycleObserver: LifecycleObserver? = null

    override fun execute(context: Application) {
        // This null check keeps repeated execute calls on the same instance from registering a
        // second observer. Separate instances each add their own.
        if (lifecycleObserver == null) {
            lifecycleObserver = object : LifecycleObserver {

                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                private fun onForeground() {
                    ScreenshotListener.start()
                }

                @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
                private fun onBackground() {
                    ScreenshotListener.stop()
                }
            }
            ProcessLifecycleOwner.get().lifecycle.addObserver(lifecycleObserver!!)
        }
    }


}
