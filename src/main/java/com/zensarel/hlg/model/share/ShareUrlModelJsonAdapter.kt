/*
 * Reads and writes ShareUrlModel as JSON, with every field required and non-null. fromJson gathers
 * values into nullable locals while scanning keys and rejects an explicit null as soon as it is
 * read. It skips unknown keys, and once the object closes it fails if any of the five keys never
 * appeared. toJson rejects a null model, then writes the five strings in declaration order.
 */
package com.zensarel.hlg.model.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShareUrlModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShareUrlModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle",
            "shareUrl", "iconUrl", "dialogTitle")

    /**
     * One String adapter is reused for all five fields. It can still return null for a JSON null,
     * hence the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    override fun toString(): String =
        buildString(35) {
            append("GeneratedJsonAdapter(").append("ShareUrlModel").append(')')
        }

    override fun fromJson(reader: JsonReader): ShareUrlModel {
        reader.beginObject()
        var title: String? = null
        var subTitle: String? = null
        var shareUrl: String? = null
        var iconUrl: String? = null
        var dialogTitle: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, naming the property and the reader's path. A
                // repeated key simply overwrites the earlier value.
                0 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> subTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subTitle", "subTitle", reader)
                2 -> shareUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("shareUrl", "shareUrl", reader)
                3 -> iconUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                4 -> dialogTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dialogTitle", "dialogTitle", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A local still null here was never seen, since a null that was read would already have
        // thrown. For example, an object with only title fails on subTitle, the first missing key
        // in this order.
        reader.endObject()
        return ShareUrlModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            subTitle = subTitle ?: throw Util.missingProperty("subTitle", "subTitle", reader),
            shareUrl = shareUrl ?: throw Util.missingProperty("shareUrl", "shareUrl", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            dialogTitle = dialogTitle ?: throw Util.missingProperty("dialogTitle", "dialogTitle",
                    reader)
        )
    }

    /**
     * Throws on a null model instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ShareUrlModel?) {
        if (value_ ==
            null
        ) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("subTitle")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("shareUrl")
        stringAdapter.toJson(writer, value_.shareUrl)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("dialogTitle")
        stringAdapter.toJson(writer, value_.dialogTitle)
        writer.endObject()
    }
}
