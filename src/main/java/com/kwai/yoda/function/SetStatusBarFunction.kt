/*
 * Bridge handler that gives observeUiHandle the params and the StatusBarParams class. Its Consumer
 * passes the whole StatusBarParams object to the web view's setStatusBar, and subscribeResult
 * takes the stream with namespace, command and callbackId.
 */
package com.kwai.yoda.function

import android.annotation.SuppressLint
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.model.StatusBarParams
import com.kwai.yoda.setStatusBar
import io.reactivex.functions.Consumer

/**
 * 设置状态栏
 */

class SetStatusBarFunction(webView: YodaBaseWebView) : YodaBridgeFunction(webView) {

    @SuppressLint("CheckResult")
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        subscribeResult(
            nameSpace,
            command,
            callbackId,
            observeUiHandle(
                params,
                StatusBarParams::class.java,
                Consumer {
                    mWebView.setStatusBar(it)
                })
        )
    }
}
