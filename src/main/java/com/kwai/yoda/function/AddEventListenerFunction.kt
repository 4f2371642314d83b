package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.bridge.YodaException
import com.kwai.yoda.util.GsonUtil

/** event.addEventListener: the page listens to an event type (the page's own script receives it as yoda_<type>). The web view keeps the types its page listens to. */
class AddEventListenerFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        val type = GsonUtil.fromJson(params, TypeParams::class.java)?.type
        if (type.isNullOrEmpty()) {
            throw YodaException(125007, "no event type")
        }
        mWebView.runTimeState.listenedEvents.add(type)
        val result = FunctionResultParams()
        result.mResult = 1
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class TypeParams {
        @SerializedName("type")
        var type: String? = null
    }
}
