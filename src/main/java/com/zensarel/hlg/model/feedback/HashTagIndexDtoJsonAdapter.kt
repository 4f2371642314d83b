/*
 * Converts between JSON objects and HashTagIndexDto with Moshi: fromJson reads the object's keys
 * in any order, matches each against options, and decodes strings and the avatar through adapters
 * taken once from the given Moshi at construction. A required field given as JSON null fails at
 * once, while a field that never appears fails only after the whole object is read. toJson writes
 * the four keys back in a fixed order.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonReader
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo as HashTagAvatar
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HashTagIndexDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HashTagIndexDto>() {

    /**
     * The position of each key here is the case number used in fromJson, so reordering these names
     * without reordering the cases would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hashtagId",
            "hashtagName",
            "introduce",
            "hashtagAvatar")

    /**
     * This adapter is shared by all three string fields, not only hashTagId.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "hashTagId")

    private val hashTagAvatarAdapter: JsonAdapter<HashTagAvatar> =
            moshi.adapter(HashTagAvatar::class.java, emptySet(),
            "hashTagAvatar")

    /**
     * A capacity of 37 is the exact length: 21 characters of prefix, 15 of the class name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("HashTagIndexDto").append(')') }

    @Suppress("UNUSED_EXPRESSION")
    override fun fromJson(reader: JsonReader): HashTagIndexDto {
        reader.beginObject()
        // A null here means the key has not been seen yet; the locals are checked for absence
        // after the loop.
        var hashTagId: String? = null
        var hashTagName: String? = null
        var introduce: String? = null
        var hashTagAvatar: HashTagAvatar? = null
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
            -1 -> { // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                hashTagId = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("hashTagId", "hashtagId", reader)}
            1 -> {
                hashTagName = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("hashTagName", "hashtagName",
                        reader)}
            2 -> {
                introduce = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("introduce", "introduce", reader)}
            3 -> {
                hashTagAvatar = hashTagAvatarAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("hashTagAvatar", "hashtagAvatar",
                        reader)
            }
}        }
        reader.endObject()
        // Any required key missing from the object throws here, naming both the property and its
        // JSON key.
        return HashTagIndexDto(
            hashTagId = hashTagId ?:
                throw Util.missingProperty("hashTagId", "hashtagId", reader),
                hashTagName = hashTagName ?:
                throw Util.missingProperty("hashTagName", "hashtagName",
                    reader),
                introduce = introduce ?:
                throw Util.missingProperty("introduce", "introduce", reader),
                hashTagAvatar = hashTagAvatar ?:
                throw Util.missingProperty("hashTagAvatar", "hashtagAvatar",
                    reader),
                )
    }

    override fun toJson(writer: JsonWriter, value_: HashTagIndexDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hashtagId")
        stringAdapter.toJson(writer, value_.hashTagId)
        writer.name("hashtagName")
        stringAdapter.toJson(writer, value_.hashTagName)
        writer.name("introduce")
        stringAdapter.toJson(writer, value_.introduce)
        writer.name("hashtagAvatar")
        hashTagAvatarAdapter.toJson(writer, value_.hashTagAvatar)
        writer.endObject()
    }
}
