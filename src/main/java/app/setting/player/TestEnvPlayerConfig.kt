/*
 * Test-environment player toggle stored in GlobalStore. Outside the test channel the getter always
 * returns false; inside it, an unset value counts as disabled.
 */
package app.setting.player

import app.common.GlobalStore
import app.common.ServerConfig
import com.zensarel.hlg.MainAppLike

object TestEnvPlayerConfig {

    fun isTestEnvPlayerEnabled(): Boolean {
        if (!ServerConfig.appInfo.isTestChannel(MainAppLike.getContext())) {
            return false
        }
        return GlobalStore.instance.store.getBoolean("testEnvPlayer", false)
    }

    fun setTestEnvPlayerEnabled(enabled: Boolean) {
        GlobalStore.instance.store.putBoolean("testEnvPlayer", enabled)
    }
}
