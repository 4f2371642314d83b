/*
 * Converts LocationPublishItem to and from a JSON object with the two required string keys tagId
 * and content, using one String adapter for both. Reading collects the values in locals and skips
 * unknown keys. Since neither property has a default, it calls the constructor directly with no
 * mask or reflection. Writing emits both keys in order.
 */
package com.zensarel.hlg.model.poi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class LocationPublishItemJsonAdapter(moshi: Moshi) : JsonAdapter<LocationPublishItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tagId", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "tagId")

    /**
     * Capacity 41 is the exact length of GeneratedJsonAdapter(LocationPublishItem): 21 + 19 + 1
     * characters.
     */
    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("LocationPublishItem").append(')') }

    public override fun fromJson(reader: JsonReader): LocationPublishItem {
        var tagId: String? = null
        var content: String? = null
        reader.beginObject()
        @Suppress("NAME_SHADOWING") while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here, and a repeated key keeps its
                // last value.
                0 -> tagId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("tagId", "tagId", reader)

                1 -> content = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("content", "content", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, after the whole object is consumed, and are reported
        // with missingProperty.
        return LocationPublishItem(
            tagId = tagId ?: throw Util.missingProperty("tagId", "tagId", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: LocationPublishItem?) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("tagId")
        stringAdapter.toJson(writer, value.tagId)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }
}
