/*
 * Lab notification toggle stored in GlobalStore. Outside the test channel the getter always
 * returns false, whatever is stored; inside it, an unset value counts as enabled.
 */
package app.setting.lab

import app.common.GlobalStore
import app.common.ServerConfig
import com.zensarel.hlg.MainAppLike

object LabNotificationConfig {

    fun isLabNotificationEnabled(): Boolean {
        if (!ServerConfig.appInfo.isTestChannel(MainAppLike.getContext())) {
            return false
        }
        return GlobalStore.instance.store.getBoolean("LabNotification", true)
    }

    fun setLabNotificationEnabled(enabled: Boolean) {
        GlobalStore.instance.store.putBoolean("LabNotification", enabled)
    }
}
