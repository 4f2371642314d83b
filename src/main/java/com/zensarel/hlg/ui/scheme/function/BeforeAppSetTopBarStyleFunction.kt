/*
 * Handles the page's setTopBarStyle command: observeUiHandle receives the params string with the
 * PageStyleParams type, the resulting style is applied to the hosting web view, and
 * subscribeResult ties the outcome to the callback.
 */
package com.zensarel.hlg.ui.scheme.function

import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.function.YodaBridgeFunction
import com.kwai.yoda.model.PageStyleParams
import com.kwai.yoda.setTopBarStyle

class BeforeAppSetTopBarStyleFunction(yodaBaseWebView: YodaBaseWebView) : YodaBridgeFunction(yodaBaseWebView) {
    override fun handler(nameSpace: String?, command: String?, params: String?, callback: String?) {
        subscribeResult(nameSpace, command, callback, observeUiHandle(params, PageStyleParams::class.java,
            { pageStyle: PageStyleParams ->
                mWebView.setTopBarStyle(pageStyle)
            }))
    }
    companion object {
        const val CMD = "setTopBarStyle"
    }
}
