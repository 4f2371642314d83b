/*
 * Each of the three callbacks carries the platform name and the stateCode. A failure also adds an
 * integer error code and a message.
 */
package com.kwai.middleware.openapi.listener

import com.kwai.middleware.openapi.auth.BaseAuthResponse

/**
 * 授权结果回调：BaseApiClient 把本平台的授权事件按 stateCode 转给它。
 */
interface OnAuthListener {
    fun onSuccess(platform: String, stateCode: String, data: BaseAuthResponse)
    fun onFail(platform: String, stateCode: String, errorCode: Int, errorMsg: String)
    fun onCancel(platform: String, stateCode: String)
}
