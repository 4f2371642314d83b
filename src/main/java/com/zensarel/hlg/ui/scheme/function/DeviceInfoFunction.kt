/*
 * Answers the page's getDeviceInfo call with one result object describing the device and client.
 * The handler fills a DeviceInfoResultParams from three sources: the Retrofit manager's init
 * config (token salt, manufacturer, patch version), fixed version constants, and platform queries
 * for SDK level and network type. The filled object goes back through callBackFunction with
 * mResult 1. Any exception while gathering is rethrown as YodaException code 125002.
 */
package com.zensarel.hlg.ui.scheme.function

import android.os.Build
import app.common.ServerConfig as AppInfo
import com.google.gson.annotations.SerializedName
import com.velbeno.utility.NetworkUtils
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.bridge.YodaException
import com.kwai.yoda.function.FunctionResultParams
import com.kwai.yoda.function.YodaBridgeFunction
import com.velbeno.retrofit.RetrofitManager

class DeviceInfoFunction(webView: YodaBaseWebView?) : YodaBridgeFunction(webView) {
    override fun handler(namespace: String, command: String, params: String, callback: String) {
        try {
            val resultParams = DeviceInfoResultParams()
            val initConfig = RetrofitManager.getInstance().initConfig
            resultParams.mResult = 1
            resultParams.did = AppInfo.getDeviceId(mWebView.context)
            resultParams.apiSt = initConfig.userTokenClientSalt
            // The version name and code are fixed literals, not read from the installed package;
            // the code 3060300 matches the last part of the name.
            val versionName = "3.6.3.3060300"
            val versionCode = 3060300
            resultParams.versionName = versionName
            resultParams.versionCode = versionCode
            // Sent as the integer API level, for example 33, not as a release string.
            resultParams.osVersion = Build.VERSION.SDK_INT
            resultParams.platform = "ANDROID_PHONE"
            resultParams.mod = initConfig.manufacturer
            // The network type is looked up with the Retrofit manager's context rather than the
            // web view's.
            resultParams.net =
                NetworkUtils.getActiveNetworkTypeName(RetrofitManager.getInstance().context)
            resultParams.hotfixVer = initConfig.patchVersion
            callBackFunction(resultParams, namespace, command, null, callback)
        } catch (e: Exception) {
            // Because callBackFunction is the last step, a failure at any earlier line sends no
            // partial result; the page sees only error 125002 with the original message.
            throw YodaException(125002, e.message)
        }
    }

    /**
     * The SerializedName values are the keys the page reads; versionCode and osVersion go out as
     * numbers, the rest as strings.
     */
    private class DeviceInfoResultParams : FunctionResultParams() {
        @SerializedName("hotfixVer")
        var hotfixVer: String? = null

        @SerializedName("platform")
        var platform: String? = null

        @SerializedName("versionName")
        var versionName: String? = null

        @SerializedName("versionCode")
        var versionCode: Int? = null

        @SerializedName("osVersion")
        var osVersion: Int? = null

        @SerializedName("did")
        var did: String? = null

        @SerializedName("apiSt")
        var apiSt: String? = null

        @SerializedName("net")
        var net: String? = null

        @SerializedName("mod")
        var mod: String? = null

    }

    companion object {
        const val CMD = "getDeviceInfo"
    }
}
