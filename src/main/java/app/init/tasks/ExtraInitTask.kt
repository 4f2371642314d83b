/*
 * Calls the startVita extension on the Application when the task executes.
 */
package app.init.tasks

import android.app.Application
import app.lifecycle.startVita
import startup.tasks.ContextTask

class ExtraInitTask : ContextTask<Application> {
    override fun execute(context: Application) {
        context.startVita()
    }

}
