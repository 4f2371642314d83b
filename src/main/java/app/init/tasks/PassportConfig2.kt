/*
 * Supplies the login library's init settings: the application as context, the device ID from
 * ServerConfig, a fixed login service ID and a new PassportUrlConfig2 on each getUrlConfig call.
 * The other numeric, class and flag getters return the interface's own defaults, and a token
 * refresh only writes a debug log.
 */
package app.init.tasks

import android.app.Application
import android.content.Context
import app.common.ServerConfig
import com.google.gson.GsonBuilder
import com.kwai.middleware.login.model.TokenInfo
import com.kwai.middleware.login.model.UserProfile
import com.velbeno.passport.PassportInitConfig
import com.velbeno.passport.PassportUrlConfig
import timber.log.Timber

class PassportConfig2(private val application: Application) : PassportInitConfig {

    override fun getContext(): Context {
        return application
    }

    override fun getDeviceID(): String {
        return ServerConfig.AppInfo.getDeviceId(application)
    }

    override fun getLoginServiceID(): String {
        return "hlg.api"
    }

    override fun getApiScOk(): Int {
        return super.getApiScOk()
    }

    override fun getVisitorServiceID(): String {
        return super.getVisitorServiceID()
    }

    override fun getApiScTokenExpired(): Int {
        return super.getApiScTokenExpired()
    }

    /**
     * Passes the argument straight to the default, so the default refresh limit applies unchanged.
     */
    override fun getMaxTokenRefreshCount(obj: String?): Int {
        return super.getMaxTokenRefreshCount(obj)
    }

    override fun isLogined(): Boolean {
        return super.isLogined()
    }

    /**
     * The new token info is not stored here; only the event is logged.
     */
    override fun onRefreshTokenInfo(str: String?, tokenInfo: TokenInfo?) {
        Timber.tag("PassportTask").d("onRefreshTokenInfo")
    }

    override fun getUserProfileClass(): Class<out UserProfile> {
        return super.getUserProfileClass()
    }

    override fun getUrlConfig(): PassportUrlConfig {
        return PassportUrlConfig2()
    }

    override fun createGsonBuilder(): GsonBuilder? {
        return super.createGsonBuilder()
    }
}
