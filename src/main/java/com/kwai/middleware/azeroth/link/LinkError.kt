/*
 * Exception for a link failure, described by an integer code from the companion constants and an
 * optional message. When they are omitted, they default to ERROR_UNKNOWN and the text none.
 */
package com.kwai.middleware.azeroth.link

class LinkError(
    /**
     * 错误码
     */
    val errorCode:
    Int = ERROR_UNKNOWN,
    /**
     * 错误信息
     */
    val errorMessage: String? = "none"
) :
    Exception() {

    /**
     * Overrides Throwable.message so that logs and stack traces show the same text as toString.
     * For example, code 7 with message expired gives [Azeroth Link Error] 7 - expired.
     */
    override val message: String
        get() {
            return toString()
        }

    /**
     * A null errorMessage is printed as the word null.
     */
    override fun toString(): String {
        return "[Azeroth Link Error] $errorCode - $errorMessage"
    }

    companion object {
        // 无错误，一切正常
        const val NO_ERROR = 0

        // 未知错误
        const val ERROR_UNKNOWN = -1

        // 关闭了链路
        const val ERROR_SHUT_DOWN = 1

        // 缓存超时
        const val ERROR_CACHE_TIMEOUT = 2

        // 传输超时
        const val ERROR_TRANSFER_TIMEOUT = 3

        // 网络中断
        const val ERROR_NETWORK_BROKEN = 4

        // 被取消了
        const val ERROR_CANCELLED = 5

        // 没有账号
        const val ERROR_NO_ACCOUNT = 6

        // Token过期
        const val ERROR_TOKEN_EXPIRED = 7

        // 没有发现可用的接入点
        const val NO_ACCESS_POINT_FOUND = 8

        // 全部接入点试完了
        const val OUT_OF_ACCESS_POINTS = 9

        // 信号非法
        const val ERROR_INVALID_PACKET = 12

        // 操作错误
        const val ERROR_ACTION_FAIL = 10

        // 内部错误
        const val ERROR_INTERNAL = 11
    }
}
