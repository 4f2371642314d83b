/*
 * Startup task that initialises NotifyManager; it uses nothing from the application context.
 */
package app.init.tasks

import android.app.Application
import com.kwai.middleware.notify.NotifyManager
import startup.tasks.ContextTask

class NotifyInit : ContextTask<Application> {
    override fun execute(context: Application) {
        NotifyManager.init()
    }
}
