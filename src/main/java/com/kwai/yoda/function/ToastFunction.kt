/*
 * Routes a page's toast request: observeUiHandle gets the raw params and ToastParams class, and
 * its Consumer passes the parsed value to showToast.
 */
package com.kwai.yoda.function

import com.kwai.yoda.bridge.YodaBaseWebView
import io.reactivex.functions.Consumer
import com.kwai.yoda.model.ToastParams
import com.kwai.yoda.showToast

/** ui.showToast: shows the page's text as a toast. */
class ToastFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        // subscribeResult receives the stream together with the call's namespace, command and
        // callbackId.
        subscribeResult(nameSpace, command, callbackId,
            observeUiHandle(params, ToastParams::class.java, Consumer { mWebView.showToast(it) }))
    }
}
