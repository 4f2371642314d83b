/*
 * Startup task that initialises the comment network manager with a new CommentConfigImpl each time
 * it runs.
 */
package app.init.tasks

import android.app.Application
import com.kwai.middleware.impnet.CommentNetManager
import startup.tasks.ContextTask

class CommentNetInit : ContextTask<Application> {
    override fun execute(context: Application) {
        CommentNetManager.init(CommentConfigImpl())
    }
}
