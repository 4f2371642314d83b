/*
 * Converts PublishLinkModel to and from a JSON object with the keys imageInfo, desc and url, where
 * imageInfo maps to the icon property. Reading matches each key against the options table and
 * hands its value to either the ImageInfo adapter or the String adapter shared by desc and url.
 * The model is built only after the object is closed. Writing emits the three keys in a fixed
 * order through the same adapters.
 */
package com.zensarel.hlg.model.publish.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.media.ImageInfo

/**
 * GeneratedJsonAdapter for [PublishLinkModel].
 *
 * This adapter is used by Moshi to serialize and deserialize PublishLinkModel objects.
 */
class PublishLinkModelJsonAdapter(moshi: Moshi) : JsonAdapter<PublishLinkModel>() {

    /**
     * Options for reading JSON fields by name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "imageInfo",
        "desc",
        "url"
    )

    /**
     * Adapter for the ImageInfo object.
     */
    private val imageInfoAdapter: JsonAdapter<ImageInfo> = moshi.adapter<ImageInfo>(ImageInfo::class.java, emptySet(), "icon")

    /**
     * Adapter for String values (desc, url).
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "desc")

    /**
     * Reads a PublishLinkModel object from JSON.
     */
    override fun fromJson(reader: JsonReader): PublishLinkModel {
        reader.beginObject()
        var icon: ImageInfo? = null
        var desc: String? = null
        var url: String? = null

        // Keys may arrive in any order, and a repeated key overwrites the earlier value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so the name must be skipped
                    // before its value, and the unknown entry is dropped.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null is rejected here, naming both the Kotlin property and the
                // JSON key. This is reported separately from a key that never appears.
                0 -> icon = imageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "icon", "imageInfo", reader
                )
                1 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
            }
        }
        reader.endObject()

        // All three fields are required, so a key that was never seen leaves its local null and
        // throws missingProperty instead of producing a partial model.
        return PublishLinkModel(
            icon = icon ?: throw Util.missingProperty("icon", "imageInfo", reader),
            desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader)
        )
    }

    /**
     * Writes a PublishLinkModel object as JSON.
     */
    override fun toJson(writer: JsonWriter, value_: PublishLinkModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageInfo")
        imageInfoAdapter.toJson(writer, value_.icon)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    /**
     * Returns a string representation of the adapter.
     */
    override fun toString(): String = buildString(38) {
        // 38 is the exact length of the result: 21 characters for the prefix, 16 for the class
        // name and one for the closing parenthesis.
        append("GeneratedJsonAdapter(").append("PublishLinkModel").append(')')
    }
}
