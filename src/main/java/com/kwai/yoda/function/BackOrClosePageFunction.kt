package com.kwai.yoda.function

import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.closePage

/** webview.backOrClose: back in the page's history, or closes the screen at its start. */
class BackOrClosePageFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        mWebView.closePage("backOrClose")
    }
}
