/*
 * A startup task whose execute does nothing with the application it receives.
 */
package app.init.tasks

import android.app.Application
import startup.tasks.ContextTask

class ApplicationInitializerA : ContextTask<Application> {

    override fun execute(context: Application) {
        // Nothing to initialize.
    }

}
