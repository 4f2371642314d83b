/*
 * Reads and writes launch options as JSON. A parse failure gives a default params object, and a
 * write failure gives "{}". A null option is passed to the serializer as the string "{}".
 */
package com.kwai.yoda.util

import com.kwai.yoda.model.LaunchOptionParams

class LaunchOptionsConverter {
    fun fromJson(string: String?): LaunchOptionParams =
        try {
            GsonUtil.fromJson(string, LaunchOptionParams::class.java)
        } catch (th: Throwable) {
            LaunchOptionParams()
        }

    fun toJson(option: LaunchOptionParams?): String =
        try {
            GsonUtil.toJson(option ?: "{}")
        } catch (th: Throwable) {
            "{}"
        }
}
