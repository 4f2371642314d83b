/*
 * Bridge function for the "hasLogin" command. The handler reads UserManager.isLoggedIn
 * synchronously and calls back with result 1 when logged in, otherwise 2. Any exception along the
 * way is rethrown as a YodaException with code 125002 and the original message.
 */
package com.zensarel.hlg.ui.scheme.function

import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.bridge.YodaException
import com.kwai.yoda.function.FunctionResultParams
import com.kwai.yoda.function.YodaBridgeFunction
import com.zensarel.hlg.base.UserManager

/**
 * 检测用户是否登录，回传
 * {
 *     "result":1/2  // 1：已经登录；2：未登录
 * }
 */
class HasLoginFunction(view: YodaBaseWebView?) : YodaBridgeFunction(view) {
    companion object {
        const val CMD = "hasLogin"
    }

    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        try {
            val jsonObject = FunctionResultParams()
            jsonObject.mResult = if (UserManager.isLoggedIn()) 1 else 2
            callBackFunction(jsonObject, nameSpace, command, null, callbackId)
        } catch (e: Exception) {
            throw YodaException(125002, e.message)
        }
    }
}
