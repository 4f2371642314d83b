/*
 * Reads and writes InviteCodeResp as a JSON object with the keys text and code, matching names
 * through a two-entry options table and passing values to String delegates from Moshi. Unknown
 * keys are skipped, text may be null or absent, and code must be present and non-null.
 */
package com.zensarel.hlg.model.invite

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class InviteCodeRespJsonAdapter(moshi: Moshi) : JsonAdapter<InviteCodeResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text", "code")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * Capacity 36 equals the length of "GeneratedJsonAdapter(InviteCodeResp)": 21 + 14 + 1.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("InviteCodeResp").append(')')
    }

    override fun fromJson(reader: JsonReader): InviteCodeResp {
        var text: String? = null
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both a JSON null and an absent text key leave text null.
                0 -> text = nullableStringAdapter.fromJson(reader)
                // A JSON null for code fails here; a missing code key fails later, in the
                // constructor call, with missingProperty.
                1 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                -1 -> {
                    // 未知字段: 跳过名称和值
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return InviteCodeResp(
            text,
            code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: InviteCodeResp?) {
        // Writing null requires nullSafe(); otherwise this throws before anything is written.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
