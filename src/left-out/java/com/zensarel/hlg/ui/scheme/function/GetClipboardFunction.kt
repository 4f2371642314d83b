/*
 * Answers a web bridge call by passing the activity to b_2.a.a, wrapping the returned text with
 * result code 1 in a result object, and sending it back through callBackFunction using the call's
 * name, callback and bridge id.
 */
package com.zensarel.hlg.ui.scheme.function

import androidx.fragment.app.FragmentActivity

import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.bridge.YodaException
import com.kwai.yoda.function.FunctionResultParams
import com.kwai.yoda.function.YodaBridgeFunction

import g.O.a.b.b_2
import com.google.gson.annotations.SerializedName as c_2

/**
 * @description: 获取剪贴板中的内容
 */
class GetClipboardFunction(@JvmField val fragmentActivity: FragmentActivity) : YodaBridgeFunction() {
    override fun handler(
        webView: YodaBaseWebView?,
        name: String?,
        callback: String?,
        data: String?,
        bridgeId: String?
    ) {
        // Any exception from reading the text or sending the callback becomes YodaException
        // 125002, keeping only the message.
        try {
            val text = b_2.a.a(fragmentActivity)
            val params =
                CopyResultParams().apply {
                    mResult = 1
                    copyText = text
                }
            callBackFunction(webView, params, name, callback, null, bridgeId)
        } catch (e: Exception) {
            throw YodaException(125002, e.message)
        }
    }

    private class CopyResultParams : FunctionResultParams() {
        /**
         * Fixes the JSON key, so renaming the field doesn't change the payload.
         */
        @c_2("copyText")
        var copyText: String = ""
    }

    companion object {

    }
}
