/*
 * Converts between JSON objects and GradeResp, whose single popWindow flag must be present and
 * non-null when reading. fromJson walks the object's keys against the one-entry options table and
 * builds the result only after endObject, while toJson always writes that one key.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GradeRespJsonAdapter(moshi: Moshi) : JsonAdapter<GradeResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("popWindow")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "popWindow")

    override fun toString(): String = buildString(31) {
            append("GeneratedJsonAdapter(").append("GradeResp").append(')') }

    override fun fromJson(reader: JsonReader): GradeResp {
        var popWindow: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "popWindow" and -1 for any other key; if the key repeats, the
            // last value read wins.
            when (reader.selectName(options)) {
                0 -> {
                    popWindow = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("popWindow",
                            "popWindow", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object with no popWindow key, such as {}, ends here with a missing-property error
        // instead of getting a default.
        return GradeResp(
        popWindow = popWindow ?: throw Util.missingProperty("popWindow", "popWindow", reader)        )
    }

    override fun toJson(writer: JsonWriter, value: GradeResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popWindow")
        booleanAdapter.toJson(writer, value.popWindow)
        writer.endObject()
    }
}
