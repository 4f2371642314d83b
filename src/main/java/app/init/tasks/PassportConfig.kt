/*
 * Gives the passport Azeroth setup its base URL from AppInfo's id base URL and always asks for
 * HTTPS.
 */
package app.init.tasks

import app.common.ServerConfig.AppInfo
import com.velbeno.passport.azeroth.PassportAzerothInitConfig

class PassportConfig : PassportAzerothInitConfig {
    override fun buildBaseUrl(): String {
        return AppInfo.getIdBaseUrl()
    }

    override fun isUseHttps(): Boolean {
        return true
    }
}
