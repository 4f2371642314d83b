/*
 * Registers TokenSyncObserver forever on UserManager.loginInfoLiveData, so every later login
 * change updates the current user's token.
 */
package app.init.tasks

import android.app.Application
import com.zensarel.hlg.base.UserManager
import startup.tasks.ContextTask

class TokenSyncInitTask : ContextTask<Application> {
    override fun execute(context: Application) {
        UserManager.loginInfoLiveData
            .observeForever(TokenSyncObserver)
    }

}
