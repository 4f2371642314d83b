/*
 * Initializes IMManager with the Application when the task runs.
 */
package app.init.tasks

import android.app.Application
import app.im.manager.IMManager
import startup.tasks.ContextTask

class DeviceInfoInitTask : ContextTask<Application> {
    override fun execute(context: Application) {
        IMManager.init(context)
    }


}
