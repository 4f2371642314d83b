/*
 * Routes the page's pull-down setting to the web view: the raw params and PullDownTypeParams class
 * go to observeUiHandle with a Consumer calling setPullDownBehavior.
 */
package com.kwai.yoda.function

import com.kwai.yoda.bridge.YodaBaseWebView
import io.reactivex.functions.Consumer
import com.kwai.yoda.model.PullDownTypeParams
import com.kwai.yoda.setPullDownBehavior

/** ui.setBounceStyle: turns the screen's pull-down refresh on or off. */
class SetPullDownBehaviorFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        // subscribeResult gets that stream with the namespace, command and callbackId that
        // identify the call.
        subscribeResult(nameSpace, command, callbackId,
            observeUiHandle(params, PullDownTypeParams::class.java, Consumer { mWebView.setPullDownBehavior(it) }))
    }
}
