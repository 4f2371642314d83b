/*
 * Used where the result of an IM call, such as packet loading, is ignored.
 */
package app.im.manager

import app.im.SuccessCallback

/**
 * 默认什么都不做的回调。
 */
class SilentCallback : SuccessCallback {
    override fun onSuccess() {
    }

    override fun onError(code: Int, errMsg: String) {
    }
}
