/*
 * Reads and writes a ReviewEnabled flag in GlobalStore. The read returns the stored value only on
 * a test channel and false elsewhere, while the write stores the value on every channel.
 */
package app.review.toggle

import app.common.GlobalStore
import app.common.ServerConfig
import com.zensarel.hlg.MainAppLike

object ReviewSettings {
    fun isReviewEnabled(): Boolean {
        if (ServerConfig.AppInfo.isTestChannel(MainAppLike.getContext())) {
            val store = GlobalStore.store
            return store.getBoolean("ReviewEnabled", false)
        }
        return false
    }

    fun setReviewEnabled(enabled: Boolean) {
        val store = GlobalStore.store
        store.putBoolean("ReviewEnabled", enabled)
    }
}
