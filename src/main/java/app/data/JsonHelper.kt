/*
 * Converts between JSON text and untyped string-keyed maps with Moshi, building a fresh Moshi
 * instance and raw Map adapter on every call.
 */
package app.data

import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class JsonHelper {

    fun fromJson(value: String): Map<String, Any>? {
        return Moshi.Builder()
            .build()
            .adapter<Map<String, Any>>(Map::class.java as Type)
            .fromJson(value)
    }

    fun toJson5(map: Map<String, Any>): String {
        return Moshi.Builder()
            .build()
            .adapter<Map<String, Any>>(Map::class.java as Type)
            .toJson(map)
    }

}
