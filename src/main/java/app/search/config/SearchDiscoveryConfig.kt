/*
 * Outside the test channel, search discovery is always enabled. On the test channel it reads the
 * stored searchDiscovery flag, which defaults to false and is written by setSearchDiscovery.
 */
package app.search.config

import app.common.GlobalStore
import app.common.ServerConfig
import com.zensarel.hlg.MainAppLike

/**
 * 搜索发现功能开关
 */
object SearchDiscoveryConfig {

    fun isSearchDiscoveryEnabled(): Boolean {
        return if (!ServerConfig.AppInfo.isTestChannel(MainAppLike.getContext())) {
            true
        } else {
            GlobalStore.getStore()
                .getBoolean("searchDiscovery", false)
        }
    }

    fun setSearchDiscovery(enabled: Boolean) {
        GlobalStore.getStore()
            .putBoolean("searchDiscovery", enabled)
    }
}
