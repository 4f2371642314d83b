/*
 * Maps LinkInfo to and from a JSON object with keys "imageInfo", "desc" and "url", handing the
 * nested image to an ImageInfo adapter and both strings to one shared String adapter from Moshi.
 * Reading stores each value in a nullable local and checks all three after the object closes.
 * Writing emits the keys in that fixed order. The icon property travels under the JSON name
 * "imageInfo".
 */
package com.zensarel.hlg.model.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LinkInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<LinkInfo>() {
    /**
     * These positions are the selectName results matched in fromJson (0 imageInfo, 1 desc, 2 url),
     * so reordering them means renumbering those branches.
     */
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("imageInfo", "desc", "url")
    @JvmField val imageInfoAdapter: JsonAdapter<ImageInfo> = moshi.adapter(ImageInfo::class.java, emptySet(), "icon")
    @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "desc")

    override fun toString(): String {
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("LinkInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): LinkInfo {
        reader.beginObject()
        var icon: ImageInfo? = null
        var desc: String? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, while an absent key fails only in the constructor
                // call below; a repeated key keeps its last value.
                0 -> icon = imageInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "imageInfo", reader)
                1 -> desc = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("desc", "desc", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LinkInfo(
            icon = icon ?: throw Util.missingProperty("icon", "imageInfo", reader),
            desc = desc ?: throw Util.missingProperty("desc", "desc", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, link: LinkInfo?) {
        if (link == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageInfo")
        imageInfoAdapter.toJson(writer, link.icon)
        writer.name("desc")
        stringAdapter.toJson(writer, link.desc)
        writer.name("url")
        stringAdapter.toJson(writer, link.url)
        writer.endObject()
    }
}
