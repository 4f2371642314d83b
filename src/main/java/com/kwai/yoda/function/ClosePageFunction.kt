package com.kwai.yoda.function

import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.closePage

/** webview.close: closes the screen showing the page. */
class ClosePageFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        mWebView.closePage("close")
    }
}
