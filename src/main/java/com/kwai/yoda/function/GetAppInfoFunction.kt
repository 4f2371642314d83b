/*
 * Reads the host app's own package info from the package manager and returns its package name,
 * version name and long version code. The page's params are ignored.
 */
package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView

/** system.getAppInfo: the app's package name and version. */
class GetAppInfoFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        val context = mWebView.context
        // The app queries its own package name, and flags 0 asks only for the basic fields, which
        // include versionName and the version code.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        val result = Result()
        result.mResult = 1
        result.packageName = context.packageName
        result.version = info.versionName
        // longVersionCode joins the major and base version codes into one Long.
        result.versionCode = info.longVersionCode
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class Result : FunctionResultParams() {
        @SerializedName("packageName")
        var packageName: String? = null
        @SerializedName("version")
        var version: String? = null
        @SerializedName("versionCode")
        var versionCode: Long? = null

    }
}
