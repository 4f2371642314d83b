/*
 * Maps SuggestionIndex to and from a JSON object with keys first, last and matchedText. One Int
 * adapter serves both integer keys and a String adapter handles the text. Reading fills nullable
 * locals in any key order, skips unknown keys and checks for absent keys only after endObject, so
 * every key is required. Writing emits the three keys in declaration order.
 */
package com.zensarel.hlg.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestionIndexJsonAdapter(moshi: Moshi) : JsonAdapter<SuggestionIndex>() {
    /**
     * Position in this list is the value selectName returns, tying first to branch 0, last to 1
     * and matchedText to 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first", "last", "matchedText")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "first")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "matchedText")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SuggestionIndex").append(')')
    }

    override fun fromJson(reader: JsonReader): SuggestionIndex {
        var first: Int? = null
        var last: Int? = null
        var matchedText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> first = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "first", reader)
                1 -> last = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last", reader)
                2 -> matchedText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("matchedText", "matchedText",
                        reader)
                -1 -> {
                    // An unknown key and its value, nested structures included, are consumed and
                    // discarded. skipName is needed because selectName leaves an unmatched name
                    // unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SuggestionIndex(
        first = first ?: throw Util.missingProperty("first", "first", reader),
                last = last ?: throw Util.missingProperty("last", "last", reader),
                matchedText = matchedText ?: throw Util.missingProperty("matchedText", "matchedText", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SuggestionIndex?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first")
        intAdapter.toJson(writer, value.first)
        writer.name("last")
        intAdapter.toJson(writer, value.last)
        writer.name("matchedText")
        stringAdapter.toJson(writer, value.matchedText)
        writer.endObject()
    }
}
