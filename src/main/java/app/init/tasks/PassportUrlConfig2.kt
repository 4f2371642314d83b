/*
 * Prefixes passport URL paths with /pass/ followed by the report platform; every other URL setting
 * comes from DefaultPassportUrlConfig.
 */
package app.init.tasks

import app.common.ServerConfig.AppInfo
import com.velbeno.passport.DefaultPassportUrlConfig

class PassportUrlConfig2 : DefaultPassportUrlConfig() {
    override fun getUrlPathPrefix(): String? {
        return "/pass/${AppInfo.getReportPlatform()}"
    }
}
