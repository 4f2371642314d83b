package lib.data.json

import com.google.gson.JsonObject

/**
 * A small JSON object built key by key; toString() gives its JSON text (used as a log event's
 * params).
 */
class DeeplinkResponse {
    private val json = JsonObject()

    fun addNumber(key: String, value: Number?): DeeplinkResponse {
        json.addProperty(key, value)
        return this
    }

    fun addBoolean(key: String, value: Boolean?): DeeplinkResponse {
        json.addProperty(key, value)
        return this
    }

    override fun toString(): String = json.toString()
}
