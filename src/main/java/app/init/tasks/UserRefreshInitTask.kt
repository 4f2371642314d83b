/*
 * Calls UserManager.loadLoginInfo when executed; the Application argument is not used.
 */
package app.init.tasks

import android.app.Application
import com.zensarel.hlg.base.UserManager
import startup.tasks.ContextTask

class UserRefreshInitTask : ContextTask<Application> {
    override fun execute(context: Application) {
        UserManager.loadLoginInfo()
    }


}
