/*
 * Every callback names the platform and the shareId; only onFail adds an integer error code and a
 * message.
 */
package com.kwai.middleware.openapi.listener

/**
 * 分享结果回调，按 shareId 区分各次分享。
 */
interface OnShareListener {
    fun onSuccess(platform: String, shareId: String)
    fun onFail(platform: String, shareId: String, errorCode: Int, errorMsg: String)
    fun onCancel(platform: String, shareId: String)
}
