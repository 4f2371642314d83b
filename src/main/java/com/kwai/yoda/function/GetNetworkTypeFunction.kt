/*
 * Returns NetUtil's description of the current connection for the web view's context in net, and
 * ignores the params.
 */
package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.util.NetUtil

/** system.getNetworkType: the network the device is on. */
class GetNetworkTypeFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        val result = Result()
        result.mResult = 1
        result.net = NetUtil.getNetType(mWebView.context)
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class Result : FunctionResultParams() {
        @SerializedName("net")
        var net: String? = null

    }
}
