/*
 * Parses the params into OpenPageParams through observeUiHandle. Its consumer builds a LaunchModel
 * from the url alone and passes it to openPage, and subscribeResult answers the page's callback
 * with the outcome.
 */
package com.kwai.yoda.function

import com.kwai.yoda.bridge.YodaBaseWebView
import io.reactivex.functions.Consumer
import com.kwai.yoda.model.LaunchModel
import com.kwai.yoda.openPage
import com.google.gson.annotations.SerializedName

/** webview.open: opens another page in a new screen. */
class OpenPageFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        subscribeResult(nameSpace, command, callbackId,
            observeUiHandle(params, OpenPageParams::class.java, Consumer { mWebView.openPage(LaunchModel.Builder(it.mUrl).build()) }))
    }

    class OpenPageParams {
        @SerializedName("url")
        var mUrl: String? = null
    }
}
