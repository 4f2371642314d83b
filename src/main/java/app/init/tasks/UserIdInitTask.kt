/*
 * Turns on SwitchConfigManager persistence, then initializes the feature facade with
 * UserManager.userId and MmkvProvider at LOW priority.
 */
package app.init.tasks

import android.app.Application
import com.kwai.sdk.switchconfig.ConfigPriority
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.base.UserManager
import startup.tasks.ContextTask
import switchconfig.SwitchConfigManager

class UserIdInitTask : ContextTask<Application> {
    internal val fallbackUserId: String = "-1"
    override fun execute(context: Application) {
        SwitchConfigManager.enablePersist()
        MainAppLike.featureFacade.init(
            context,
            UserManager.userId,
            MmkvProvider,
            ConfigPriority.LOW
        )
        // Registered after init, because observeForever delivers an already set value at once and
        // calls setUserId on the facade.
        UserManager.loginInfoLiveData.observeForever(LoginUserObserver(this))
    }

}
