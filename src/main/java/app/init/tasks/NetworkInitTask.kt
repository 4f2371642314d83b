/*
 * Sets up the analytics logger. It installs an extraProvider lambda that builds a new map of
 * common fields on each call, then initializes the logger with BaseApi.mainRetrofit. The lambda
 * reads RetrofitManager's initConfig every time it runs, so fields such as userId reflect the
 * config at the moment of each call, not at startup.
 */
package app.init.tasks

import android.app.Application
import app.api.BaseApi
import analytics.Tristana as AnalyticsLogger
import app.common.ServerConfig
import com.velbeno.utility.NetworkUtils
import com.velbeno.retrofit.RetrofitManager
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import startup.tasks.ContextTask

class NetworkInitTask : ContextTask<Application> {
    override fun execute(context: Application) {
        // Set before initialize, so the provider is already in place when the logger starts.
        AnalyticsLogger.extraProvider = {
            mutableMapOf<String, Any>().apply {
                val initConfig =
                    RetrofitManager.getInstance().initConfig
                put("kpn", ServerConfig.kpn())
                put("userId", initConfig.userID)
                put("did", initConfig.deviceID)
                put("ver", initConfig.version)
                put("sys", initConfig.release)
                put("c", initConfig.channel)
                put("oc", initConfig.originChannel)
                put("mod", initConfig.manufacturer)
                put("appver", initConfig.appVersion)
                // Joda's toString gives an ISO-8601 UTC timestamp taken at call time.
                put("client_time", DateTime(DateTimeZone.UTC).toString())
                put("hotfix_ver", initConfig.patchVersion)
                put("kpf", "ANDROID_PHONE")
                put(
                    "net",
                    NetworkUtils.getActiveNetworkTypeName(RetrofitManager.getInstance().context)
                )
            }
        }
        AnalyticsLogger.initialize(context, BaseApi.mainRetrofit)
    }

}
