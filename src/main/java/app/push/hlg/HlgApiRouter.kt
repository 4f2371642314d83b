/*
 * Points push API requests at the push base URL from the app's server configuration; switching
 * hosts has no effect.
 */
package app.push.hlg

import app.common.ServerConfig
import com.kwai.middleware.azeroth.network.IApiRouter

class HlgApiRouter : IApiRouter {
    override fun getHost(): String {

        return ServerConfig.appInfo.getPushBaseUrl()
    }

    override fun switchHost() {
    }
}
