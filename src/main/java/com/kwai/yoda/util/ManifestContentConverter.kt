/*
 * Converts a string-keyed map of manifest entries to and from JSON. Null or empty text reads as an
 * empty linked map, and a null or empty map writes as an empty string. Any serializer failure
 * falls back to those same empty results.
 */
package com.kwai.yoda.util

import com.kwai.yoda.model.ManifestContentParam

import com.google.gson.reflect.TypeToken

class ManifestContentConverter {
    fun fromJson(string: String?): Map<String, ManifestContentParam> {
        if (string.isNullOrEmpty())
            return linkedMapOf()

        return try {
            GsonUtil.fromJson(string, object : TypeToken<Map<String, ManifestContentParam>>() {}.type)
        } catch (th: Throwable) {
            linkedMapOf()
        }
    }

    fun toJson(map: Map<String, ManifestContentParam>?): String {
        if (map.isNullOrEmpty())
            return ""

        return try {
            GsonUtil.toJson(map)
        } catch (th: Throwable) {
            ""
        }
    }
}
