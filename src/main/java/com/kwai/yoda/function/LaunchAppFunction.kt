/*
 * Builds an ACTION_VIEW intent from the page's scheme string and starts it from the web view's
 * context. It answers success only after an activity was found.
 */
package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.kwai.yoda.bridge.YodaException
import com.kwai.yoda.util.GsonUtil

/** tool.launchApp: opens another app by its scheme; an error when none handles it. */
class LaunchAppFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        val scheme = GsonUtil.fromJson(params, Params::class.java)?.scheme
        if (scheme.isNullOrEmpty()) {
            throw YodaException(125007, "no scheme")
        }
        // NEW_TASK lets startActivity work when the web view's context is not an activity, and
        // starts the other app in its own task.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(scheme)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            mWebView.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no activity handles the uri, the handler ends with 125002 before the success
            // result is built. An empty scheme is rejected earlier with 125007.
            throw YodaException(125002, "no app for $scheme")
        }
        val result = Result()
        result.mResult = 1
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class Params {
        @SerializedName("scheme")
        var scheme: String? = null
    }

    class Result : FunctionResultParams()
}
