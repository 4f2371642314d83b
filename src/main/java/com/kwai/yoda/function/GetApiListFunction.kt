/*
 * Reads the function names from the web view's JavaScript bridge at call time, ignores the params,
 * and returns the names in apiList with success.
 */
package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView

/** tool.getApiList: the commands the page may call, as namespace.command. */
class GetApiListFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        val result = Result()
        result.mResult = 1
        result.apiList = mWebView.javascriptBridge.functionNames
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class Result : FunctionResultParams() {
        @SerializedName("apiList")
        var apiList: List<String>? = null

    }
}
