package com.kwai.yoda.function

import com.kwai.yoda.bridge.YodaBaseWebView
import io.reactivex.functions.Consumer
import com.kwai.yoda.model.BehaviorParams

/** ui.setPhysicalBackButtonBehavior: what the back key does on this page (none keeps the page open). */
class SetPhysicalBackFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        subscribeResult(nameSpace, command, callbackId,
            observeUiHandle(params, BehaviorParams::class.java, Consumer { mWebView.runTimeState.physicalBackBehavior = it.mBehaviorType }))
    }
}
