/*
 * Converts ShareCopyLink to and from a JSON object with one data key. Reading matches names
 * against a prebuilt options table and hands the value to a nullable String adapter taken from the
 * Moshi instance at construction.
 */
package com.zensarel.hlg.model.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShareCopyLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShareCopyLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "data")

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("ShareCopyLink").append(')')
        }

    override fun fromJson(reader: JsonReader): ShareCopyLink {
        reader.beginObject()
        var data: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShareCopyLink(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShareCopyLink?) {
        // A null ShareCopyLink is rejected rather than written as JSON null.
        if (value_ ==
            null
        ) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        nullableStringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
