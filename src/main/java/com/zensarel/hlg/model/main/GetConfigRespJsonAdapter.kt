/*
 * Converts GetConfigResp to and from a JSON object whose one key, result, holds a string-keyed
 * map. The map is read and written by the map adapter that Moshi supplies. Unknown keys are
 * skipped on reading. A null or absent result throws instead of producing an object.
 */
package com.zensarel.hlg.model.main

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GetConfigRespJsonAdapter(moshi: Moshi) : JsonAdapter<GetConfigResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Any::class.java), emptySet(), "result")

    /**
     * The capacity of 35 matches "GeneratedJsonAdapter(GetConfigResp)": 21 + 13 + 1.
     */
    public override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GetConfigResp").append(')')
    }

    public override fun fromJson(reader: JsonReader): GetConfigResp {
        var result: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields 0 for result and -1 for any other name; for -1 both the name and
            // its value are skipped so the reader stays aligned on the next key.
            when (reader.selectName(options)) {
                0 -> result = mapOfStringAnyAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetConfigResp(
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: GetConfigResp?) {
        // Null is rejected here, so callers that need to write nullable values must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        mapOfStringAnyAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
