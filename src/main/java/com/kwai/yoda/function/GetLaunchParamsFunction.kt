/*
 * Answers with fields of the LaunchModel attached to the web view, so the page can read how its
 * screen was set up.
 */
package com.kwai.yoda.function

import com.google.gson.annotations.SerializedName
import com.kwai.yoda.bridge.YodaBaseWebView

/** webview.getLaunchParams: the url, title and behaviours the page was opened with. */
class GetLaunchParamsFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        val model = mWebView.launchModel
        val result = Result()
        result.mResult = 1
        // When there is no launch model, or the model has no url, the url falls back to the web
        // view's loadUrl value. Without a model, the other three fields stay null.
        result.url = model?.url ?: mWebView.loadUrl
        result.title = model?.title
        result.topBarPosition = model?.topBarPosition
        result.slideBackBehavior = model?.slideBackBehavior
        callBackFunction(result, nameSpace, command, null, callbackId)
    }

    class Result : FunctionResultParams() {
        @SerializedName("url")
        var url: String? = null
        @SerializedName("title")
        var title: String? = null
        @SerializedName("topBarPosition")
        var topBarPosition: String? = null
        @SerializedName("slideBackBehavior")
        var slideBackBehavior: String? = null

    }
}
