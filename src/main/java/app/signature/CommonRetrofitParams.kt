/*
 * Fills the parameters shared by requests. Cookies get the base processing, then passport cookies
 * for the current service ID, then the same fields that URL requests carry. processUrlParams reads
 * its values from the initConfig registered with RetrofitManager and overwrites any existing keys.
 */
package app.signature

import app.common.ServerConfig
import com.velbeno.utility.NetworkUtils
import com.velbeno.passport.PassportManager
import com.velbeno.retrofit.RetrofitInitConfig
import com.velbeno.retrofit.RetrofitManager
import com.velbeno.retrofit.RetrofitParams

/**
 * 定义公共参数
 */
class CommonRetrofitParams : RetrofitParams() {

    /**
     * 这里处理拦截请求的cookie参数
     */
    override fun processCookieMap(cookieMap: MutableMap<String, String>) {
        super.processCookieMap(cookieMap)
        val serviceID = PassportManager.getInstance().getUserServiceID();
        PassportManager.getInstance().processCookieMap(serviceID, cookieMap)
        // Cookie maps therefore carry every URL parameter too, and these overwrite passport
        // cookies that share a key.
        processUrlParams(cookieMap)
    }

    override fun processUrlParams(urlParams: MutableMap<String, String>) {
        // The initConfig must already be registered with RetrofitManager before any request is
        // built.
        val initConfig: RetrofitInitConfig = RetrofitManager.getInstance().initConfig
        // The user id is written twice, under "ud" and under "userId".
        urlParams["ud"] = initConfig.userID
        urlParams["ver"] = initConfig.version //version
        urlParams["sys"] = initConfig.release //release version
        urlParams["c"] = initConfig.channel //Channel
        urlParams["oc"] = initConfig.originChannel // Origin channel
        urlParams["did"] = initConfig.deviceID
        urlParams["mod"] = initConfig.manufacturer
        urlParams["app"] = initConfig.app
        urlParams["country_code"] = initConfig.countryIso
        urlParams["appver"] = initConfig.appVersion
        urlParams["lat"] = initConfig.latitude
        urlParams["lon"] = initConfig.longitude
        urlParams["hotfix_ver"] = initConfig.patchVersion
        urlParams["language"] = RetrofitManager.getInstance().initConfig.acceptLanguage
        // The "kpn" value is read straight from ServerConfig rather than through initConfig.
        urlParams["kpn"] = ServerConfig.appInfo.kpn()
        urlParams["kpf"] = "ANDROID_PHONE"
        // The token salt is sent as the "hlg.api_st" parameter.
        urlParams["hlg.api_st"] = initConfig.userTokenClientSalt
        urlParams["userId"] = initConfig.userID

        //add network type info
        val netObject = RetrofitManager.getInstance().context
        // The network type name is looked up from RetrofitManager's context on every request.
        val networkType = NetworkUtils.getActiveNetworkTypeName(netObject)
        urlParams["net"] = networkType
    }
}
