/*
 * Gson helpers that read one field of a JsonObject as a Kotlin type, each falling back to a caller
 * default when the receiver is null, the key is absent or the element has the wrong JSON kind. The
 * readers are stateless and independent of each other, except that readBase64Bytes reads its text
 * through readString. A reified fromJson and a key/value forEach round out the set.
 */
package com.kwai.middleware.skywalker.ext

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

inline fun <reified T> Gson.fromJson(json: String): T {
    // The anonymous TypeToken subclass keeps the full generic type, such as List<String>, which
    // only works because T is reified in this inline function.
    return fromJson(json, object : TypeToken<T>() {}.type)
}

/**
 * 对[JsonObject]进行迭代并与[action]进行关联
 * @param action [Function2]<元素key，元素值>，可迭代出[JsonObject]的key值以及其对应的[JsonElement]
 */
inline fun JsonObject.forEach(action: (key: String, value: JsonElement) -> Unit) {
    for (key in keySet()) {
        // A key holding JSON null is still visited, with a JsonNull value.
        action.invoke(key, get(key))
    }
}

/**
 * [JsonObject]中是否存在与[key]相匹配的元素，忽略[JsonNull]
 * @param key [String]，Json元素的key值
 * @return [Boolean]，如果存在返回true，其他情况返回false
 */
fun JsonObject?.hasItem(key: String): Boolean {
    if (this == null) return false
    // has(key) is true for an entry stored as JSON null, so {"a": null} gives false for "a".
    return has(key) && !get(key).isJsonNull
}

/**
 * 若[JsonObject]中存在与[key]相匹配的元素，将该元素转换成[String]，否则返回[defaultValue]
 * @param key [String]，Json元素的key值
 * @param defaultValue [String]，默认值
 * @return [String]，若[JsonObject]中存在与[key]相匹配的元素，将该元素转换成[String]，否则返回[defaultValue]
 */
fun JsonObject?.readAsString(key: String, defaultValue: String? = ""): String? {
    if (this == null) return defaultValue
    val value = get(key) ?: return defaultValue
    return when {
        // Any primitive is accepted, so the number 12 yields "12" and the boolean true yields
        // "true".
        value.isJsonPrimitive -> value.asString
        // Containers come back as their JSON text, e.g. [1,2] yields "[1,2]"; JSON null falls
        // through to defaultValue.
        value.isJsonArray || value.isJsonObject -> value.toString()
        else -> defaultValue
    }
}

/**
 * 若[JsonObject]中存在与[key]相匹配的字符串元素，返回该字符串，否则返回[defaultValue]
 * @param key [String]，Json元素的key值
 * @param defaultValue [String]，默认值
 * @return [String]，若[JsonObject]中存在与[key]相匹配的字符串元素，返回该字符串，否则返回[defaultValue]
 */
fun JsonObject?.readString(key: String, defaultValue: String? = ""): String? {
    if (this == null) return defaultValue
    val value = get(key)
    // Unlike readAsString, only string primitives pass, so {"a": 12} returns defaultValue for "a".
    return if (value != null && value.isJsonPrimitive && value.asJsonPrimitive.isString) {
        value.asString
    } else {
        defaultValue
    }
}

/**
 * @param key [String]，Json元素的key值
 * @return 返回[key]对应的字符串经base64解码后的byte数组，不存在时按空字符串解码
 */
fun JsonObject.readBase64Bytes(key : String): ByteArray {
    // A missing or non-string field becomes "", which decodes to an empty array.
    val base64Code: String = readString(key).orEmpty()
    return Base64.decode(base64Code, Base64.DEFAULT)
}

/**
 * 若[JsonObject]中存在与[key]相匹配的元素，将该元素转换成[Boolean]，否则返回[defaultValue]
 * @param key [String]，Json元素的key值
 * @param defaultValue [Boolean]，默认值
 * @return [Boolean]，若[JsonObject]中存在与[key]相匹配的元素，将该元素转换成[Boolean]，否则返回[defaultValue]
 */
fun JsonObject?.readBoolean(key: String, defaultValue: Boolean = false): Boolean {
    if (this == null) return defaultValue
    val value = get(key)
    // Only a JSON boolean is accepted; the string "true" returns defaultValue.
    return if (value != null && value.isJsonPrimitive && value.asJsonPrimitive.isBoolean) {
        value.asBoolean
    } else {
        defaultValue
    }
}

/**
 * 若[JsonObject]中存在与[key]相匹配的元素，将该元素转换成[Int]，否则返回[defaultValue]
 * @param key [String]，Json元素的key值
 * @param defaultValue [Int]，默认值
 * @return [Int]，若[JsonObject]中存在与[key]相匹配的元素，将该元素转换成[Int]，否则返回[defaultValue]
 */
fun JsonObject?.readInt(key: String, defaultValue: Int = 0): Int {
    if (this == null) return defaultValue
    val value = get(key)
    // Numeric strings such as "5" fail isNumber and give defaultValue; a fractional number such as
    // 3.7 is narrowed to 3 rather than rejected.
    return if (value != null && value.isJsonPrimitive && value.asJsonPrimitive.isNumber) {
        value.asInt
    } else {
        defaultValue
    }
}

/**
 * 若[JsonObject]中存在与[key]相匹配的元素，将该元素转换成[Long]，否则返回[defaultValue]
 * @param key [String]，Json元素的key值
 * @param defaultValue [Long]，默认值
 * @return [Long]，若[JsonObject]中存在与[key]相匹配的元素，将该元素转换成[Long]，否则返回[defaultValue]
 */
fun JsonObject?.readLong(key: String, defaultValue: Long = 0): Long {
    if (this == null) return defaultValue
    val value = get(key)
    // Same acceptance rule as readInt, with the number narrowed to Long.
    return if (value != null && value.isJsonPrimitive && value.asJsonPrimitive.isNumber) {
        value.asLong
    } else {
        defaultValue
    }
}

/**
 * 若[JsonObject]中存在与[key]相匹配的元素，将该元素转换成[Float]，否则返回[defaultValue]
 * @param key [String]，Json元素的key值
 * @param defaultValue [Float]，默认值
 * @return[Float]，若[JsonObject]中存在与[key]相匹配的元素，将该元素转换成[Float]，否则返回[defaultValue]
 */
fun JsonObject?.readFloat(key: String, defaultValue: Float = 0f): Float {
    if (this == null) return defaultValue
    val value = get(key)
    return if (value != null && value.isJsonPrimitive && value.asJsonPrimitive.isNumber) {
        // Same rule again; large or very precise numbers may lose precision as Float.
        value.asFloat
    } else {
        defaultValue
    }
}

/**
 * 若[JsonObject]中存在与[key]相匹配的元素，将该元素转换成[Double]，否则返回[defaultValue]
 * @param key [String]，Json元素的key值
 * @param defaultValue [Double]，默认值
 * @return [Double]，若[JsonObject]中存在与[key]相匹配的元素，将该元素转换成[Double]，否则返回[defaultValue]
 */
fun JsonObject?.readDouble(key: String, defaultValue: Double = 0.toDouble()): Double {
    if (this == null) return defaultValue
    val value = get(key)
    return if (value != null && value.isJsonPrimitive && value.asJsonPrimitive.isNumber) {
        // Same rule, read as Double.
        value.asDouble
    } else {
        defaultValue
    }
}
