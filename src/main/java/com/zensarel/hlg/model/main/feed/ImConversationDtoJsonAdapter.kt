/*
 * Reading keeps only targetId and skips every other key and value; writing always emits the
 * targetId name, even for a null value, subject to the writer's null handling.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Maps ImConversationDto to and from a JSON object; targetId may be absent or null.
 */
class ImConversationDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ImConversationDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("targetId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "targetId")

    override fun toString(): String = "GeneratedJsonAdapter(ImConversationDto)"

    override fun fromJson(reader: JsonReader): ImConversationDto {
        var targetId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any result other than 0, including -1 for an unknown key, falls to the skipping
            // branch.
            when (reader.selectName(options)) {
                0 -> targetId = nullableStringAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With no targetId key, or with targetId set to null, the result holds null; a repeated
        // key keeps its last value.
        return ImConversationDto(targetId = targetId)
    }

    override fun toJson(writer: JsonWriter, value_: ImConversationDto?) {
        // A null DTO is refused instead of being written as JSON null.
        val value = value_ ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("targetId")
        nullableStringAdapter.toJson(writer, value.targetId)
        writer.endObject()
    }
}
