/*
 * Auth results count as valid unless a platform subclass overrides isValid.
 */
package com.kwai.middleware.openapi.auth

/**
 * 各平台授权结果的基类；子类按自己的过期时间判断本地一键登录信息是否仍然有效。
 */
abstract class BaseAuthResponse {
    open fun isValid(): Boolean = true
}
