/*
 * Both callbacks name the platform; a failure adds an integer error code and a message.
 */
package com.kwai.middleware.openapi.listener

/**
 * 预取号结果回调：成功时给出（掩码的）手机号。
 */
interface OnPrefetchListener {
    fun onSuccess(platform: String, phoneNum: String)
    fun onFail(platform: String, errorCode: Int, errorMsg: String)
}
