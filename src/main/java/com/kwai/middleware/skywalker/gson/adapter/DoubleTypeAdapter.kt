package com.kwai.middleware.skywalker.gson.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Lenient reader that never throws: JSON null, "", "null" in any case, or unparsable text all read
 * as 0.0.
 */
class DoubleTypeAdapter : TypeAdapter<Number>() {

    override fun read(reader: JsonReader): Number {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            return 0.0
        }
        return try {
            // nextString also accepts number tokens, so 1.5 and "1.5" both parse.
            val value = reader.nextString()
            if ("" == value || "null".equals(value, true)) 0.0
            else value.toDouble()
        } catch (e: Exception) {
            0.0
        }
    }

    override fun write(writer: JsonWriter, value: Number?) {
        writer.value(value)
    }
}
