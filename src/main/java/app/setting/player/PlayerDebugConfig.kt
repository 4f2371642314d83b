/*
 * Player debug info flag kept in GlobalStore. Reading it yields true only when it is stored as
 * true and the build is an origin build.
 */
package app.setting.player

import app.common.GlobalStore
import app.common.ServerConfig

object PlayerDebugConfig {

    fun isPlayerDebugInfoEnabled(): Boolean {
        return GlobalStore.instance.store.getBoolean("playerDebugInfo", false) && ServerConfig.appInfo.isOriginBuild
    }

    fun setPlayerDebugInfoEnabled(enabled: Boolean) {
        GlobalStore.instance.store.putBoolean("playerDebugInfo", enabled)
    }
}
