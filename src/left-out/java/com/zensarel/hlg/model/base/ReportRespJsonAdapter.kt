/*
 * Converts between JSON objects and ReportResp, whose single required "data" string is read and
 * written through a String adapter from the given Moshi. fromJson branches on the index that
 * reader.a(options) returns. For 0 it stores data and fails with Util.unexpectedNull on a null
 * result; for -1 it keeps nothing. After the loop, a data that never arrived raises
 * Util.missingProperty. toJson rejects a null ReportResp and writes data under "data".
 */
package com.zensarel.hlg.model.base

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ReportRespJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReportResp>() {
    /**
     * The table holds one name, so 0 is the only index that stores a value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "data",
    )

    /**
     * Capacity 32 is exactly the length of "GeneratedJsonAdapter(ReportResp)", so the builder
     * never grows.
     */
    public override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter").append('(').append("ReportResp")
        .append(')').toString()

    public override fun fromJson(reader: JsonReader): ReportResp {
        reader.o()

        var data: String? = null

        while(reader.s()) {
            when (reader.a(options)) {
                -1 -> {
                    reader.C()
                    reader.D()
                }
                0 -> {
                    data = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data",
                        "data",
                        reader,
                    )
                }
            }
        }

        reader.q()

        // Case 0 already throws on null, so data is null here only when the name never appeared;
        // if it appeared twice, the last value wins.
        if(data == null) {
            throw Util.missingProperty("data", "data", reader)
        }

        return ReportResp(
       data = data
        )
    }

    public override fun toJson(writer: JsonWriter, value: ReportResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.o()

        writer.c("data")
        stringAdapter.toJson(writer, value.data)

        writer.r()
    }
}
