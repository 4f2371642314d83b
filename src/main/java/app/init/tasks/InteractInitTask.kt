/*
 * Calls InteractManager.init with no arguments; the Application passed in is not used.
 */
package app.init.tasks

import android.app.Application
import com.kwai.middleware.InteractManager
import startup.tasks.ContextTask

class InteractInitTask : ContextTask<Application> {
    override fun execute(context: Application) {
        InteractManager.init()
    }
}
