/*
 * Bridge handler that sets the web view's slide-back behavior. It gives observeUiHandle the params
 * and the BehaviorParams class, applies the received mBehaviorType, and passes the stream to
 * subscribeResult with the callbackId.
 */
package com.kwai.yoda.function

import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.model.BehaviorParams
import com.kwai.yoda.setSlideBehavior
import io.reactivex.functions.Consumer

class SetSlideBackBehavior(view: YodaBaseWebView): YodaBridgeFunction(view) {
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
                BehaviorParams::class.java,
                Consumer{
                    mWebView.setSlideBehavior(it.mBehaviorType)
                })
        )
    }
}
