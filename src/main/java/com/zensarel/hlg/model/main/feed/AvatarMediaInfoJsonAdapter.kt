/*
 * Reads and writes AvatarMediaInfo as a JSON object with height, width and url; Moshi finds it for
 * the annotated class by its JsonAdapter-suffixed name. fromJson collects the three keys into
 * locals, skipping unknown ones, and calls the constructor directly. url must be present and
 * non-null, while height and width may be absent or null.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvatarMediaInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AvatarMediaInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("height", "width", "url")

    /**
     * javaObjectType selects the boxed Integer, matching the nullable properties; this one adapter
     * serves both height and width.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "height")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "url")

    override fun fromJson(reader: JsonReader): AvatarMediaInfo {
        reader.beginObject()
        var height: Int? = null
        var width: Int? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> height = nullableIntAdapter.fromJson(reader)
                1 -> width = nullableIntAdapter.fromJson(reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url",
						"url", reader)
            }
        }
        reader.endObject()
        // No defaults are involved: an absent height or width becomes null, and a missing url
        // throws missingProperty before the object is built.
        return AvatarMediaInfo(
                height = height,
                width = width,
                url = url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, value: AvatarMediaInfo?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        nullableIntAdapter.toJson(writer, value.height)
        writer.name("width")
        nullableIntAdapter.toJson(writer, value.width)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * 37 is the length of GeneratedJsonAdapter(AvatarMediaInfo).
     */
    override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("AvatarMediaInfo").append(')') }
}
