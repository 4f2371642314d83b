/*
 * Passes a key, with an untyped value and dimension from the page, to YodaLogger.performRadarEvent
 * for this web view, then answers success.
 */
package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.bridge.YodaException
import com.kwai.yoda.logger.YodaLogger
import com.kwai.yoda.util.GsonUtil

/** tool.sendRadarLog: reports one of the page's measurements with the page's radar event. */
class SendRadarLogFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        val data = GsonUtil.fromJson(params, Params::class.java)
        // A missing or empty key fails with 125007 before anything is logged. value and dimension
        // may be any JSON or absent, and are passed on without being examined.
        if (data?.key.isNullOrEmpty()) {
            throw YodaException(125007, "no key")
        }
        YodaLogger.performRadarEvent(mWebView, data!!.key, data.value, data.dimension)
        val result = FunctionResultParams()
        result.mResult = 1
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class Params {
        @SerializedName("key")
        var key: String? = null

        @SerializedName("value")
        var value: Any? = null

        @SerializedName("dimension")
        var dimension: Any? = null
    }

    companion object {
        /**
         * A compile-time constant, which Java code reads as a static field of
         * SendRadarLogFunction.
         */
        const val NAME = "sendRadarLog"
    }
}
