package com.kwai.middleware.azeroth.link

/**
 * Pigeon 链路账号信息
 */
data class LinkAccount(
    var uid: String,
    var serviceToken: String,
    var security: String
) {
    /**
     * The output includes uid; serviceToken and security are masked.
     */
    override fun toString(): String {
        return "[Pigeon Account] uid:$uid token:*** security:***"
    }
}
