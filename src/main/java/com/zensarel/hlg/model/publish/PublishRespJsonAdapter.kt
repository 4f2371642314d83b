/*
 * Converts between JSON objects and PublishResp for Moshi, which picks this adapter for the
 * annotated class. fromJson matches each name against a prebuilt option list, keeps itemId, skips
 * every other key, and fails if itemId is null or absent. toJson writes the one itemId field back
 * and rejects a null value.
 */
package com.zensarel.hlg.model.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PublishRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublishResp>() {
    /**
     * selectName returns index 0 for itemId and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("itemId")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "itemId")

    /**
     * Capacity 33 is the exact length of GeneratedJsonAdapter(PublishResp).
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("PublishResp").append(')') }

    override fun fromJson(reader: JsonReader): PublishResp {
        var itemId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated itemId key overwrites the earlier value, while an explicit JSON
                    // null throws here instead of reaching the missing-property check below.
                    itemId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("itemId",
                            "itemId", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PublishResp(
            itemId = itemId ?: throw Util.missingProperty("itemId", "itemId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PublishResp?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("itemId")
        stringAdapter.toJson(writer, value_.itemId)
        writer.endObject()
    }
}
