/*
 * Fills the result from the Build constants and the web view's display metrics, ignoring the
 * page's params.
 */
package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView
import android.os.Build

/** system.getDeviceInfo: the device's maker, model, system version and screen size. */
class GetDeviceInfoFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        // Sizes come from the web view's resources, in pixels for the current configuration. Width
        // and height swap with orientation: 1080 by 2340 in portrait becomes 2340 by 1080 in
        // landscape.
        val metrics = mWebView.resources.displayMetrics
        val result = Result()
        result.mResult = 1
        result.manufacturer = Build.MANUFACTURER
        result.model = Build.MODEL
        // RELEASE is the user-visible version string, such as "13", not the API level.
        result.systemVersion = Build.VERSION.RELEASE
        result.screenWidth = metrics.widthPixels
        result.screenHeight = metrics.heightPixels
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class Result : FunctionResultParams() {
        @SerializedName("manufacturer")
        var manufacturer: String? = null
        @SerializedName("model")
        var model: String? = null
        @SerializedName("systemVersion")
        var systemVersion: String? = null
        @SerializedName("screenWidth")
        var screenWidth: Int? = null
        @SerializedName("screenHeight")
        var screenHeight: Int? = null

    }
}
