/*
 * Reads and writes SchemeModelDto as a JSON object with keys schemeUrl, cover and schemeTitle. All
 * three values are required and non-null. fromJson throws on an explicit null as soon as it reads
 * one, and throws on a missing key once the object ends. With no defaults involved, the
 * constructor is called directly and no mask is used.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.media.ImageInfo

class SchemeModelDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SchemeModelDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("schemeUrl", "cover",
            "schemeTitle")

    /**
     * A non-null String adapter shared by schemeUrl and schemeTitle. A null it returns is turned
     * into an exception below and never stored.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "schemeUrl")

    private val imageInfoAdapter: JsonAdapter<ImageInfo> =
            moshi.adapter(ImageInfo::class.java, emptySet(), "cover")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("SchemeModelDto").append(')')
        }

    override
    fun fromJson(reader: JsonReader): SchemeModelDto {
        // These locals start null so that, after the loop, null means the key never appeared.
        var schemeUrl: String? = null
        var cover: ImageInfo? = null
        var schemeTitle: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Util.unexpectedNull reports a JSON null for the field, using the names given and
                // the reader; Util.missingProperty after the loop reports an absent key in the
                // same way.
                0 -> schemeUrl = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("schemeUrl", "schemeUrl", reader)
                1 -> cover = imageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cover",
                        "cover", reader)
                2 -> schemeTitle = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("schemeTitle", "schemeTitle", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the later value overwrites the earlier one; if any one key is
        // missing, this step throws.
        return SchemeModelDto(
                schemeUrl = schemeUrl ?: throw Util.missingProperty("schemeUrl", "schemeUrl",
                        reader),
                cover = cover ?: throw Util.missingProperty("cover", "cover", reader),
                schemeTitle = schemeTitle ?: throw Util.missingProperty("schemeTitle",
                        "schemeTitle", reader)
            )
    }

    override fun toJson(writer: JsonWriter, value: SchemeModelDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("schemeUrl")
        stringAdapter.toJson(writer, value.schemeUrl)
        writer.name("cover")
        imageInfoAdapter.toJson(writer, value.cover)
        writer.name("schemeTitle")
        stringAdapter.toJson(writer, value.schemeTitle)
        writer.endObject()
    }
}
