/*
 * Maps a JSON object to VideoSignatureResp and back for Moshi, which selects this adapter for the
 * annotated class. fromJson walks the object once, keeps the last uploadSignature value it sees
 * and skips every other key. A missing or null uploadSignature throws, and toJson writes the one
 * field and rejects a null value.
 */
package com.zensarel.hlg.model.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VideoSignatureRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VideoSignatureResp>() {
    /**
     * selectName returns 0 for uploadSignature and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uploadSignature")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "uploadSignature")

    /**
     * Capacity 40 equals the length of GeneratedJsonAdapter(VideoSignatureResp).
     */
    override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("VideoSignatureResp").append(')') }

    override fun fromJson(reader: JsonReader): VideoSignatureResp {
        var uploadSignature: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    uploadSignature = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("uploadSignature", "uploadSignature", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace, so the missing-property check below runs only
        // after the whole object has been read.
        reader.endObject()
        return VideoSignatureResp(
            uploadSignature = uploadSignature ?: throw Util.missingProperty("uploadSignature",
                    "uploadSignature", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: VideoSignatureResp?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("uploadSignature")
        stringAdapter.toJson(writer, value_.uploadSignature)
        writer.endObject()
    }
}
