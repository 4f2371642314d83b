/*
 * Bridge function for the "login" command. The handler opens the login flow through the given
 * activity's support FragmentManager and returns without a result. The answer is sent later from
 * the callback: 1 when login succeeded, 2 otherwise. Errors while showing the flow are rethrown as
 * a YodaException with code 125002, the same code HasLoginFunction uses.
 */
package com.zensarel.hlg.ui.scheme.function

import androidx.fragment.app.FragmentActivity
import com.kwai.yoda.bridge.YodaBaseWebView
import com.kwai.yoda.bridge.YodaException
import com.kwai.yoda.function.FunctionResultParams
import com.kwai.yoda.function.YodaBridgeFunction
import com.zensarel.hlg.base.UserManager

/**
 * 实现前端调用App里的登录方法，执行登录动作，并将结果回调给前端
 * { "result": 1 } 1：登录成功；2：登录失败
 */
class LoginFunction(view: YodaBaseWebView?, private val fragmentActivity: FragmentActivity) :
    YodaBridgeFunction(view) {
    companion object {
        const val CMD = "login"
    }

    override fun handler(nameSpace: String, command: String, params: String, callbackId: String) {
        try {
            UserManager.showLoginMiddleFragment(fragmentActivity.supportFragmentManager) { isLogin ->
                val jsonObject = FunctionResultParams()
                jsonObject.mResult = if (isLogin) 1 else 2
                callBackFunction(jsonObject, nameSpace, command, null, callbackId)
            }
        } catch (e: Exception) {
            throw YodaException(125002, e.message)
        }
    }
}
