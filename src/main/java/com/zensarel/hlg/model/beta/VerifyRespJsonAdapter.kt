/*
 * Converts between JSON objects and VerifyResp through a primitive boolean adapter from the given
 * Moshi. fromJson takes "flag" and skips unknown names. A JSON null for flag raises
 * Util.unexpectedNull and an absent flag raises Util.missingProperty, so every returned VerifyResp
 * carries a value read from the input. toJson rejects a null VerifyResp and writes flag.
 */
package com.zensarel.hlg.model.beta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VerifyRespJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VerifyResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "flag",
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "flag",
    )

    /**
     * Capacity 32 is exactly the length of "GeneratedJsonAdapter(VerifyResp)".
     */
    public override fun toString(): String = StringBuilder(32).append("GeneratedJsonAdapter").append('(').append("VerifyResp")
        .append(')').toString()

    public override fun fromJson(reader: JsonReader): VerifyResp {
        reader.beginObject()

        var flag: Boolean? = null

        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If "flag" appears more than once, the last value wins.
                    flag = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "flag",
                        "flag",
                        reader,
                    )
                }
            }
        }

        reader.endObject()

        // Case 0 already throws on null, so flag is null here only when the name never appeared.
        if(flag == null) {
            throw Util.missingProperty("flag", "flag", reader)
        }

        return VerifyResp(
        flag = flag
        )
    }

    public override fun toJson(writer: JsonWriter, value: VerifyResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("flag")
        booleanAdapter.toJson(writer, value.flag)

        writer.endObject()
    }
}
