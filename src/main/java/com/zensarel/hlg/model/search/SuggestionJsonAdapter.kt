/*
 * Maps Suggestion to and from a JSON object with keys name, suggestId and index, where index is a
 * list whose elements go through Moshi's adapter for SuggestionIndex. The same String adapter
 * reads both name and suggestId. Reading fills nullable locals, skips unknown keys and requires
 * all three keys once the object closes. Writing emits them in a fixed order.
 */
package com.zensarel.hlg.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SuggestionJsonAdapter(moshi: Moshi) : JsonAdapter<Suggestion>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "suggestId", "index")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * MutableList::class.java is java.util.List at runtime, so this is Moshi's ordinary list
     * adapter. It builds an ArrayList, which satisfies the mutable property type.
     */
    private val mutableListOfSuggestionIndexAdapter: JsonAdapter<MutableList<SuggestionIndex>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, SuggestionIndex::class.java), emptySet(),
            "index")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Suggestion").append(')')
    }

    override fun fromJson(reader: JsonReader): Suggestion {
        var name: String? = null
        var suggestId: String? = null
        var index: MutableList<SuggestionIndex>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> suggestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("suggestId", "suggestId",
                        reader)
                // An empty array gives an empty list and passes; only a JSON null here, or an
                // absent key later, fails.
                2 -> index = mutableListOfSuggestionIndexAdapter.fromJson(reader) ?: throw Util.unexpectedNull("index",
                        "index", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Suggestion(
        name = name ?: throw Util.missingProperty("name", "name", reader),
                suggestId = suggestId ?: throw Util.missingProperty("suggestId", "suggestId", reader),
                index = index ?: throw Util.missingProperty("index", "index", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Suggestion?) {
        // Null input is rejected rather than written as JSON null; wrapping the adapter with
        // nullSafe() allows it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("suggestId")
        stringAdapter.toJson(writer, value.suggestId)
        writer.name("index")
        mutableListOfSuggestionIndexAdapter.toJson(writer, value.index)
        writer.endObject()
    }
}
