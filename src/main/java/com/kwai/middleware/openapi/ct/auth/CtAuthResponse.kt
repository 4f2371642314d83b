/*
 * Holds a one-key login result from the carrier, with fields filled in by callers; isValid depends
 * only on the stored absolute expiry time in milliseconds.
 */
package com.kwai.middleware.openapi.ct.auth

import com.kwai.middleware.openapi.auth.BaseAuthResponse

class CtAuthResponse : BaseAuthResponse() {

    /**
     * 过期时间
     */
    @JvmField
    var expiredTimeInMs: Long = -1

    /**
     * 中国电信返回的 accessCode
     */
    @JvmField
    var accessCode: String = ""

    /**
     * 中国电信返回的手机号
     */
    @JvmField
    var phoneNum: String = ""

    /**
     * 运营商类型
     */
    @JvmField
    var operator: String = ""

    /**
     * 中国电信返回的授权码
     */
    @JvmField
    var authCode: String = ""
    /**
     * 判断本地一键登录信息是否有效
     * 判断是否过期
     */
    override fun isValid(): Boolean {
        // The default of -1 keeps a response invalid until an expiry is set; after that, it stays
        // valid only while the clock is strictly before that expiry.
        return expiredTimeInMs > 0 && System.currentTimeMillis() < expiredTimeInMs
    }
}
