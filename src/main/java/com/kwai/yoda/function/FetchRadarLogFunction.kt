/*
 * Gives the page the load timings that YodaLogger builds for this web view, as a map from name to
 * long, in timeData.
 */
package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.logger.YodaLogger

/** tool.fetchWebLoadStatistics: the page's load timings. */
class FetchRadarLogFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        val result = Result()
        result.mResult = 1
        // The params are ignored, and each call returns the timings as they are at call time.
        result.timeData = YodaLogger.buildTimeData(mWebView, false)
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class Result : FunctionResultParams() {
        @SerializedName("timeData")
        var timeData: Map<String, Long>? = null

    }
}
