/*
 * Parses the params as ButtonParams through observeUiHandle and passes them to the web view's
 * setTitle, so the title arrives in the same shape as title bar button params.
 */
package com.kwai.yoda.function

import com.kwai.yoda.bridge.YodaBaseWebView
import io.reactivex.functions.Consumer
import com.kwai.yoda.model.ButtonParams
import com.kwai.yoda.setTitle

/** ui.setTitle: the screen's title bar shows the page's title. */
class SetPageTitleFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        subscribeResult(nameSpace, command, callbackId,
            observeUiHandle(params, ButtonParams::class.java, Consumer { mWebView.setTitle(it) }))
    }
}
