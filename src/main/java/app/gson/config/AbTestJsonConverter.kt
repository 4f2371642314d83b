package app.gson.config

import com.google.gson.Gson
import java.lang.reflect.Type

/**
 * Turns A/B test values (maps, lists, JSON elements, plain objects) into their JSON text and back,
 * with a plain Gson: the app's adapters and its skip-defaults exclusion do not apply to them.
 */
object AbTestJsonConverter {
    private val gson = Gson()

    /** The JSON text of [value]. */
    fun convert(value: Any?): String = gson.toJson(value)

    fun toJson(value: Any?): String = gson.toJson(value)

    fun <T> fromJson(json: String?, type: Type): T = gson.fromJson(json, type)
}
