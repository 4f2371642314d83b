/*
 * Looks up the package name from the page's params with the package manager and reports true or
 * false in installed. The call succeeds either way.
 */
package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView
import android.content.pm.PackageManager
import com.kwai.yoda.util.GsonUtil

/** tool.checkAppInstalled: whether an app (by package name) is installed. */
class CheckAppInstalledFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        val identifier = GsonUtil.fromJson(params, Params::class.java)?.identifier
        val result = Result()
        result.mResult = 1
        // An empty or missing identifier gives false with no lookup. Otherwise a returning
        // getPackageInfo means installed and NameNotFoundException means not, so an unknown
        // package name gives false.
        result.installed = !identifier.isNullOrEmpty() && try {
            mWebView.context.packageManager.getPackageInfo(identifier, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class Params {
        @SerializedName("identifier")
        var identifier: String? = null
    }

    class Result : FunctionResultParams() {
        @SerializedName("installed")
        var installed: Boolean? = null

    }
}
