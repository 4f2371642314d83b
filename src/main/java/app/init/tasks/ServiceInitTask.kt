/*
 * Initializes the DokitSwitch singleton with the Application context at startup.
 */
package app.init.tasks

import android.app.Application
import app.debug.dokit.DokitSwitch
import startup.tasks.ContextTask

class ServiceInitTask : ContextTask<Application> {
    override fun execute(context: Application) {
        DokitSwitch.instance.init(context)
    }
}
