/*
 * Copies the page's raw params string, unparsed, to the info log under the tag YodaClientLog and
 * answers success.
 */
package com.kwai.yoda.function

import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.util.YodaLogUtil

/** tool.setClientLog: writes the page's log line to the app's log. */
class ClientLogFunction(view: YodaBaseWebView) : YodaBridgeFunction(view) {
    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        YodaLogUtil.i("YodaClientLog", params)
        val result = FunctionResultParams()
        result.mResult = 1
        callBackFunction(result, nameSpace, command, null, callbackId)
    }
}
