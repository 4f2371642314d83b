/*
 * Bridge handler that hides the web view's loading indicator. It wraps hideLoading in
 * observeUiHandle and passes that stream, with namespace, command and callbackId, to
 * subscribeResult. The Consumer does not read params.
 */
package com.kwai.yoda.function

import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.hideLoading
import io.reactivex.functions.Consumer

/**
 *
 * 隐藏Loading弹框
 */
class HideLoadingFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {

    override fun handler(
        nameSpace: String,
        command: String,
        params: String,
        callbackId: String
    ) {
        subscribeResult(
            nameSpace,
            command,
            callbackId,
            observeUiHandle<String>(
                params,
                Consumer {
                    mWebView.hideLoading()
                })
        )
    }
}
