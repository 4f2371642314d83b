/*
 * Runs a_2.a with the Application when the startup task executes.
 */
package app.init.tasks

import android.app.Application
import p.a.a.a.a_2
import startup.tasks.ContextTask

class PluginInitTask : ContextTask<Application> {
    override fun execute(context: Application) {
        a_2.a(context)
    }

}
