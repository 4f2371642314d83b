/*
 * Answers whether a bridge command is registered by looking up the given namespace and name in the
 * web view's JavaScript bridge, and returns the answer in canUse.
 */
package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.util.GsonUtil

/** tool.canIUse: whether the page may call a command. */
class CanIUseFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        val api = GsonUtil.fromJson(params, Params::class.java)
        val result = Result()
        result.mResult = 1
        // Params that cannot be parsed give canUse false rather than an error, and the call still
        // reports success with mResult 1.
        result.canUse = api != null && mWebView.javascriptBridge.hasFunction(api.namespace, api.name)
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class Params {
        @SerializedName("namespace")
        var namespace: String? = null

        @SerializedName("name")
        var name: String? = null
    }

    class Result : FunctionResultParams() {
        @SerializedName("canUse")
        var canUse: Boolean? = null

    }
}
