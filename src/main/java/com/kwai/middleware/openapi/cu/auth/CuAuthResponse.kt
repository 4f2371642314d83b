/*
 * Carries an auth result: token, openId, expiry time in milliseconds and phone number.
 */
package com.kwai.middleware.openapi.cu.auth

import com.kwai.middleware.openapi.auth.BaseAuthResponse

class CuAuthResponse : BaseAuthResponse() {
    @JvmField var token: String = ""//取号结果的token
    @JvmField var openId: String = ""
    @JvmField var expiredTimeInMs: Long = -1
    @JvmField var phoneNum: String = ""
}
