/*
 * Answers the page's getCopyText call with the current primary clipboard text, returned in
 * copyText with mResult 1; any failure is rethrown as YodaException 125002.
 */
package com.zensarel.hlg.ui.scheme.function

import androidx.fragment.app.FragmentActivity
import app.common.ClipboardUtil
import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.bridge.YodaException
import com.kwai.yoda.function.FunctionResultParams
import com.kwai.yoda.function.YodaBridgeFunction

class GetClipboardBridge(webView: YodaBaseWebView?, private val fragmentActivity: FragmentActivity) : YodaBridgeFunction(webView){
    override fun handler(namespace: String?, command: String?, params: String?, callback: String?) {
        try {
            // The clipboard is read through the activity passed at construction, not through the
            // web view's context.
            val text = ClipboardUtil.getPrimaryClipText(fragmentActivity)
            val resultParams = CopyResultParams()
            resultParams.mResult = 1
            resultParams.copyText = text
            callBackFunction(resultParams, namespace, command, null, callback)
        } catch (e: Exception) {
            throw YodaException(125002, e.message)
        }
    }

    private class CopyResultParams : FunctionResultParams() {
        /**
         * copyText is the key under which the page receives the clipboard text.
         */
        @SerializedName("copyText")
        var copyText: String = ""
    }

    companion object {
        const val CMD = "getCopyText"
    }
}
