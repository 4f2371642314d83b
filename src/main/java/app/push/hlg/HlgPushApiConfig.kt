/*
 * Adjusts the Azeroth push API config: request paths get the configured test suffix as their
 * infix, and host lookup goes through HlgApiRouter.
 */
package app.push.hlg

import app.common.ServerConfig
import com.kwai.middleware.azeroth.network.IApiRouter
import com.velbeno.gifshow.push.network.AzerothPushApiConfig

class HlgPushApiConfig : AzerothPushApiConfig() {
    override fun getUrlPathInfix(): String {
        return ServerConfig.appInfo.testSuffix
    }

    override fun getApiRouter(): IApiRouter {
        return HlgApiRouter()
    }
}
