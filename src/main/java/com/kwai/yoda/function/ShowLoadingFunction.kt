/*
 * Bridge handler that shows a loading indicator on the web view. observeUiHandle is given the
 * params and the LoadingParams class, its Consumer forwards the LoadingParams to showLoading, and
 * subscribeResult takes the stream.
 */
package com.kwai.yoda.function

import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.model.LoadingParams
import com.kwai.yoda.showLoading
import io.reactivex.functions.Consumer

/**
 *
 * 用来处理Loading逻辑的YodaBridge
 */
class ShowLoadingFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {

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
            observeUiHandle(
                params,
                LoadingParams::class.java,
                Consumer {
                    mWebView.showLoading(it)
                })
        )
    }
}
