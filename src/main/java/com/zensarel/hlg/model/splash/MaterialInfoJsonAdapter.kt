/*
 * Reads and writes MaterialInfo with Moshi's streaming reader and writer. fromJson keeps each
 * field in a nullable local while it walks the object. A JSON null therefore fails as soon as it
 * is read, and a missing key fails only after the closing brace. toJson writes url, height and
 * width in that order.
 */
package com.zensarel.hlg.model.splash

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MaterialInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MaterialInfo>() {

    /**
     * The index of each name is the branch number fromJson matches on, so reordering these names
     * breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "height", "width")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    /**
     * One int adapter serves both height and width; the height label is only the name given to
     * this lookup.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "height")

    override fun toString(): String = "GeneratedJsonAdapter(MaterialInfo)"

    override fun fromJson(reader: JsonReader): MaterialInfo {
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
                    // An unknown key yields -1 without being consumed, so skipName and skipValue
                    // both run to drop it; for example, an extra key between height and width is
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MaterialInfo(
            url = url ?: throw Util.missingProperty("url", "url", reader),
            height = height ?: throw Util.missingProperty("height", "height", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MaterialInfo?) {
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
