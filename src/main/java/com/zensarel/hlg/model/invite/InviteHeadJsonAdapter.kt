package com.zensarel.hlg.model.invite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The adapter the model processor makes for InviteHead: url, height and width are all required.
 */
class InviteHeadJsonAdapter(moshi: Moshi) : JsonAdapter<InviteHead>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "height", "width")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("InviteHead").append(')')
    }

    override fun fromJson(reader: JsonReader): InviteHead {
        var url: String? = null
        var height: Int? = null
        var width: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                1 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                2 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InviteHead(
            url ?: throw Util.missingProperty("url", "url", reader),
            height ?: throw Util.missingProperty("height", "height", reader),
            width ?: throw Util.missingProperty("width", "width", reader)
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
