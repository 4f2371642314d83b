/*
 * A startup task that calls Dva.init with the application, then calls onApplicationCreated on
 * Dva.instance(), in that order.
 */
package app.init.tasks

import android.app.Application
import startup.tasks.ContextTask
import com.kwai.plugin.dva.Dva

class DvaInitializer : ContextTask<Application> {

    override fun execute(context: Application) {
        Dva.init(context)
        Dva.instance().onApplicationCreated()
    }
}
