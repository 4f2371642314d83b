/*
 * Converts between JSON text and a string-keyed map. A parse failure returns the raw string, or an
 * empty string when the input is null. Strings are written out unchanged, and a serialization
 * failure gives an empty string.
 */
package com.kwai.yoda.util

import com.google.gson.reflect.TypeToken

class BizDataConverter {
    fun fromJson(string: String?): Any {
        return try {
            GsonUtil.fromJson(
                string,
                TypeToken.getParameterized(Map::class.java, String::class.java, Any::class.java).type
            )
        } catch (th: Throwable) {
            string ?: ""
        }
    }

    fun toJson(obj: Any?): String {
        return when (obj) {
            is String -> obj
            else -> try {
                GsonUtil.toJson(obj)
            } catch (th: Throwable) {
                ""
            }
        }
    }
}
