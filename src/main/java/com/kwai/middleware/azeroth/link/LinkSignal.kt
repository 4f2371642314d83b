/*
 * Value object for a link signal. Its equality and hash treat an empty sub-business the same as
 * MAIN_BIZ and compare payload bytes by content.
 */
package com.kwai.middleware.azeroth.link

/**
 * Pigeon-Link 链路的传输对象 Pigeon 信号
 *
 * @property subBiz     业务线
 * @property command    具体的信号值
 * @property uid        用户 id
 * @property data       信号附带的数据
 */
class LinkSignal(
    val subBiz: String = "",
    val command: String = "",
    val uid: String = "",
    val data: ByteArray? = null,
) {

    companion object {
        /**
         * Pigeon-Link 主要业务，空业务线按此处理
         */
        @JvmField
        val MAIN_BIZ: String = "0"
    }

    /**
     * Maps null or empty input to MAIN_BIZ, so a subBiz of "" and one of "0" count as equal.
     */
    private fun getSubBiz(subBiz: String?): String {
        return if (subBiz.isNullOrEmpty()) MAIN_BIZ else subBiz
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LinkSignal

        if (getSubBiz(subBiz) != getSubBiz(other.subBiz)) return false
        if (command != other.command) return false
        if (uid != other.uid) return false
        // Arrays are compared by content rather than identity, and two null payloads are equal.
        if (data != null) {
            if (other.data == null) return false
            if (!data.contentEquals(other.data)) return false
        } else if (other.data != null) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashes the normalized subBiz and the payload content, keeping hashCode consistent with
        // equals.
        var result = getSubBiz(subBiz).hashCode()
        result = 31 * result + command.hashCode()
        result = 31 * result + uid.hashCode()
        result = 31 * result + (data?.contentHashCode() ?: 0)
        return result
    }
}
