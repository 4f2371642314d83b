/*
 * Hands the Application to FpsSwitch.init when the startup task runs.
 */
package app.init.tasks

import android.app.Application
import app.debug.fps.FpsSwitch
import startup.tasks.ContextTask

class ApmInitTask : ContextTask<Application> {
    override fun execute(context: Application) {
        FpsSwitch.init(context)
    }
}
