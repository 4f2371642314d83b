package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.bridge.YodaException
import com.kwai.yoda.util.GsonUtil
import com.kwai.yoda.event.WebViewEventCommunication

/**
 * event.dispatchEvent: sends the page's event (type and data) to the app's listeners and to the
 * page; the data stays as the page data of that type until read.
 */
class DispatchEventFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        val event = GsonUtil.fromJson(params, EventParams::class.java)
        if (event?.type.isNullOrEmpty()) {
            throw YodaException(125007, "no event type")
        }
        WebViewEventCommunication.getInstance().dispatchEventListener(mWebView, event!!.type, event.data?.toString())
        val result = FunctionResultParams()
        result.mResult = 1
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class EventParams {
        @SerializedName("type")
        var type: String? = null

        @SerializedName("data")
        var data: com.google.gson.JsonElement? = null
    }
}
