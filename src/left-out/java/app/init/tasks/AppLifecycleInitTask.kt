/*
 * Creates a fresh AppLifecycle and passes the Application to its onApplicationCreate each time the
 * task executes.
 */
package app.init.tasks

import android.app.Application
import startup.tasks.ContextTask

class AppLifecycleInitTask : ContextTask<Application> {
    override fun execute(context: Application) {
        AppLifecycle().onApplicationCreate(context)
    }

}
