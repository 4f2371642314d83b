/*
 * Reads and writes SpanIndex as a JSON object with integer keys first and last, sharing a single
 * Int adapter for both. Reading stores each key in a nullable local, skips unknown keys, and
 * checks that both were seen only after endObject. Writing emits first, then last.
 */
package com.zensarel.hlg.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpanIndexJsonAdapter(moshi: Moshi) : JsonAdapter<SpanIndex>() {
    private val options: JsonReader.Options = JsonReader.Options.of("first", "last")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "first")

    /**
     * Capacity 31 is the exact length of the result: the 21-character prefix, the 9-character type
     * name and the closing parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("SpanIndex").append(')')
    }

    override fun fromJson(reader: JsonReader): SpanIndex {
        var first: Int? = null
        var last: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> first = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "first", reader)
                1 -> last = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {"first": 3} reaches this point with last still null, so missingProperty
        // throws instead of defaulting to zero.
        return SpanIndex(
        first = first ?: throw Util.missingProperty("first", "first", reader),
                last = last ?: throw Util.missingProperty("last", "last", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SpanIndex?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first")
        intAdapter.toJson(writer, value.first)
        writer.name("last")
        intAdapter.toJson(writer, value.last)
        writer.endObject()
    }
}
