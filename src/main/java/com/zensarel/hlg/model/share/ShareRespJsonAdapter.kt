/*
 * Converts ShareResp to and from a JSON object with a single qrBytes string, handing the string
 * itself to an adapter obtained from Moshi. fromJson reads every name in the object, keeps the
 * qrBytes value and skips all other names. It fails on a null or missing qrBytes. toJson writes
 * that one field and rejects a null value.
 */
package com.zensarel.hlg.model.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShareRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShareResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("qrBytes")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "qrBytes")

    public override fun fromJson(reader: JsonReader): ShareResp {
        var qrBytes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // With one option, selectName gives 0 for qrBytes and -1 for any other name; a
            // repeated qrBytes overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> qrBytes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrBytes",
                    "qrBytes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing qrBytes throws only here, after the whole object has been consumed.
        return ShareResp(
            qrBytes = qrBytes ?: throw Util.missingProperty("qrBytes", "qrBytes", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ShareResp?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qrBytes")
        stringAdapter.toJson(writer, value_.qrBytes)
        writer.endObject()
    }

    public override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("ShareResp").append(')')
        }
}
