/*
 * Routes a page's title bar style: observeUiHandle gets the raw params and PageStyleParams class,
 * and its Consumer passes the parsed value to setTopBarStyle.
 */
package com.kwai.yoda.function

import com.kwai.yoda.bridge.YodaBaseWebView
import io.reactivex.functions.Consumer
import com.kwai.yoda.model.PageStyleParams
import com.kwai.yoda.setTopBarStyle

/** ui.setTopBarStyle: styles the screen's title bar. */
class TopBarStyleFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        // subscribeResult receives the stream together with the call's namespace, command and
        // callbackId.
        subscribeResult(nameSpace, command, callbackId,
            observeUiHandle(params, PageStyleParams::class.java, Consumer { mWebView.setTopBarStyle(it) }))
    }
}
