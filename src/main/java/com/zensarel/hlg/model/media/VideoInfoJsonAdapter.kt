/*
 * Converts VideoInfo to and from a JSON object with integer "height" and "width" and a string
 * "url", using one int adapter for both dimensions and one String adapter from Moshi. Parsing
 * fills nullable locals as keys arrive in any order and skips unknown keys. It throws if any of
 * the three is missing or explicitly null. Serialization writes height, width and url in that
 * order.
 */
package com.zensarel.hlg.model.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<VideoInfo>() {
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("height", "width", "url")
    @JvmField val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "height")
    @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String {
        // 31 fits "GeneratedJsonAdapter(VideoInfo)": 21 characters, 9 for the class name and 1
        // closing parenthesis.
        return buildString(31) {
            append("GeneratedJsonAdapter(").append("VideoInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): VideoInfo {
        reader.beginObject()
        var height: Int? = null
        var width: Int? = null
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key such as {"height": null} throws here rather than reaching the
                // missing-property check.
                0 -> height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height", "height", reader)
                1 -> width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so when several keys are absent the error names
        // height first.
        return VideoInfo(
            height = height ?: throw Util.missingProperty("height", "height", reader),
            width = width ?: throw Util.missingProperty("width", "width", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader))
    }

    override fun toJson(writer: JsonWriter, videoInfo: VideoInfo?) {
        if (videoInfo == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("height")
        intAdapter.toJson(writer, videoInfo.height)
        writer.name("width")
        intAdapter.toJson(writer, videoInfo.width)
        writer.name("url")
        stringAdapter.toJson(writer, videoInfo.url)
        writer.endObject()
    }
}
