/*
 * Converts a string-to-string map to and from JSON. Null or empty text gives an empty linked map,
 * and a null or empty map gives an empty string. Failures fall back to the same empty values.
 */
package com.kwai.yoda.util

import com.google.gson.reflect.TypeToken

class StringMapConverter {
  fun fromJson(string: String?): Map<String, String> {
    if (string.isNullOrEmpty()) {
      return linkedMapOf()
    }
    return try {
      GsonUtil.fromJson(string, object : TypeToken<Map<String, String>>() {}.type)
    } catch (th: Throwable) {
      linkedMapOf()
    }
  }

  fun toJson(map: MutableMap<String, String>?): String {
    if (map.isNullOrEmpty()) {
      return ""
    }
    return try {
      GsonUtil.toJson(map)
    } catch (th: Throwable) {
      ""
    }
  }
}
