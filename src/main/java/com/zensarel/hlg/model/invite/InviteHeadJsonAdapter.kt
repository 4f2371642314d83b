/*
 * Converts an InviteHead to and from a JSON object with the keys url, height and width. Reading
 * walks the object key by key and stores each matched value in a local nullable. All three are
 * checked only after the object closes, so a missing key fails the whole read. Writing emits the
 * same three keys in a fixed order through the same delegate adapters.
 */
package com.zensarel.hlg.model.invite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteHeadJsonAdapter(moshi: Moshi) : JsonAdapter<InviteHead>() {
    /**
     * The order here drives the when branches in fromJson: 0 is url, 1 is height and 2 is width.
     */
    @JvmField val options = JsonReader.Options.of("url", "height", "width")
    @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")
    /**
     * One Int adapter serves both height and width.
     */
    @JvmField val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")
    override fun toString() = "GeneratedJsonAdapter(InviteHead)"
    override fun fromJson(reader: JsonReader): InviteHead {
        reader.beginObject()

        var url: String? = null
        var height: Int? = null
        var width: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null fails here at once instead of waiting for the missing-key check. A
                // repeated key overwrites the earlier value.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url",
                    "url", reader
                )

                1 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "height",
                    "height", reader
                )

                2 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "width",
                    "width", reader
                )
            }
        }
        reader.endObject()
        // The checks run in argument order, so an empty object {} reports url as missing first.
        return InviteHead(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InviteHead?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.name("height")
        intAdapter.toJson(writer, value.height)
        writer.name("width")
        intAdapter.toJson(writer, value.width)
        writer.endObject()
    }
}
