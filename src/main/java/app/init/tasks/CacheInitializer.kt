/*
 * A startup task that, when executed, only calls init on the shared StrictModeSwitch instance.
 */
package app.init.tasks

import android.app.Application
import startup.tasks.ContextTask
import app.debug.strictmode.StrictModeSwitch

class CacheInitializer : ContextTask<Application> {

    override fun execute(context: Application) {
        StrictModeSwitch.instance.init()
    }

}
