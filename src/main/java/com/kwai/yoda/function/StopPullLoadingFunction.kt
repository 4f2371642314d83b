/*
 * Hands the page's PullLoadingResultParams to the screen's pageActionManager through
 * observeUiHandle, with subscribeResult receiving the stream.
 */
package com.kwai.yoda.function

import com.kwai.yoda.bridge.YodaBaseWebView
import io.reactivex.functions.Consumer
import com.kwai.yoda.model.PullLoadingResultParams

/** ui.stopPullDown: the page finished the loading a pull-down started. */
class StopPullLoadingFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        // Both safe calls matter: without a managerProvider or pageActionManager the Consumer does
        // nothing rather than throwing.
        subscribeResult(nameSpace, command, callbackId,
            observeUiHandle(params, PullLoadingResultParams::class.java, Consumer { mWebView.managerProvider?.pageActionManager?.stopPullLoading(it) }))
    }
}
