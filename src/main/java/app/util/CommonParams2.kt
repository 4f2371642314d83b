/*
 * Builds the request parameter map shared by network calls from the RetrofitManager init config,
 * adding the app key, a fixed platform value and the current network type. joinParams then
 * flattens any string map into key=value pairs separated by semicolons.
 */
package app.util

import app.common.ServerConfig
import com.velbeno.utility.NetworkUtils
import com.velbeno.retrofit.RetrofitManager

object CommonParams2 {
    fun getCommonParams(): HashMap<String, String> {
        val retrofitInitConfig = RetrofitManager.getInstance().initConfig
        val commonParams = HashMap<String, String>()
        commonParams["hlg.api_st"] = retrofitInitConfig.userTokenClientSalt
        // userId and ud both carry the same user ID value.
        commonParams["userId"] = retrofitInitConfig.userID
        commonParams["did"] = retrofitInitConfig.deviceID
        commonParams["ud"] = retrofitInitConfig.userID
        commonParams["ver"] = retrofitInitConfig.version
        commonParams["sys"] = retrofitInitConfig.release
        commonParams["c"] = retrofitInitConfig.channel
        commonParams["oc"] = retrofitInitConfig.originChannel
        commonParams["mod"] = retrofitInitConfig.manufacturer

        commonParams["app"] = retrofitInitConfig.app
        commonParams["country_code"] = retrofitInitConfig.countryIso
        commonParams["appver"] = retrofitInitConfig.appVersion

        commonParams["lat"] = retrofitInitConfig.latitude
        commonParams["lon"] = retrofitInitConfig.longitude

        commonParams["hotfix_ver"] = retrofitInitConfig.patchVersion
        commonParams["language"] = RetrofitManager.getInstance().initConfig.acceptLanguage
        commonParams["kpn"] = ServerConfig.AppInfo.kpn()
        commonParams["kpf"] = "ANDROID_PHONE"
        // The network type is read again on every call, using the manager's context.
        commonParams["net"] = NetworkUtils.getActiveNetworkTypeName(RetrofitManager.getInstance().context)
        return commonParams
    }

    /**
     * Null or empty input yields an empty string. Pair order follows the map's iteration, which a
     * HashMap does not fix.
     */
    fun joinParams(params: Map<String, String>?): String {
        if (params == null || params.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        for ((key, value) in params) {
            sb.append(key).append('=').append(value).append(';')
        }
        // Drops the trailing separator: {a=1, b=2} builds "a=1;b=2;" and returns "a=1;b=2".
        sb.deleteCharAt(sb.length - 1)
        return sb.toString()
    }
}
