package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.bridge.YodaException
import com.kwai.yoda.util.GsonUtil

/** event.removeEventListener: the page stops listening to an event type. The web view keeps the types its page listens to. */
class RemoveEventListenerFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        val type = GsonUtil.fromJson(params, TypeParams::class.java)?.type
        if (type.isNullOrEmpty()) {
            throw YodaException(125007, "no event type")
        }
        mWebView.runTimeState.listenedEvents.remove(type)
        val result = FunctionResultParams()
        result.mResult = 1
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class TypeParams {
        @SerializedName("type")
        var type: String? = null
    }
}
