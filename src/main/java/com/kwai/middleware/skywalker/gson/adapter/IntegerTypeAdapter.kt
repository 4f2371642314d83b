/*
 * Reads JSON integers leniently: values that are null, empty, or cannot be parsed become 0 instead
 * of an error.
 */
package com.kwai.middleware.skywalker.gson.adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class IntegerTypeAdapter : TypeAdapter<Number>() {

    override fun read(reader: JsonReader): Number {
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            // A JSON null is consumed and read as 0.
            return 0
        }
        return try {
            // nextString accepts both numeric and string tokens, so 42 and "42" both give 42.
            val value = reader.nextString()
            // "", "null" in any case and "0.0" give 0. Other values such as "1.5", "abc" or
            // "3000000000" fail toInt and are caught, also giving 0.
            if ("" == value || "null".equals(value, true) || "0.0".equals(value, true)) 0
            else value.toInt()
        } catch (e: Exception) {
            0
        }
    }

    override fun write(writer: JsonWriter, value: Number?) {
        // A null value is written as JSON null.
        writer.value(value)
    }
}
