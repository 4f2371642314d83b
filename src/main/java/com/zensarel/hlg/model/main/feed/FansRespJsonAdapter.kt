/*
 * Reads and writes FansResp as a JSON object keyed data, hasMore and pageNo. Each value is
 * delegated to an adapter obtained from Moshi at construction. fromJson collects the three fields
 * into nullable locals, accepting the keys in any order. It builds the object only after the
 * reader has left the JSON object.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class FansRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FansResp>() {
    /**
     * selectName returns 0, 1 or 2 in this key order, matching the when branches below, or -1 for
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "hasMore", "pageNo")

    private val listOfFanAdapter: JsonAdapter<List<Fan>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Fan::class.java), emptySet(),
            "data")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "hasMore")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "pageNo")

    public override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("FansResp").append(')')
    }

    public override fun fromJson(reader: JsonReader): FansResp {
        var data: List<Fan>? = null
        var hasMore: Boolean? = null
        var pageNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the list adapter yields null, this throws, whereas an absent data key instead
                // falls back to an empty list below.
                0 -> data = listOfFanAdapter.fromJson(reader) ?: throw unexpectedNull("data", "data", reader)
                1 -> hasMore = booleanAdapter.fromJson(reader) ?: throw unexpectedNull("hasMore", "hasMore",
                        reader)
                2 -> pageNo = stringAdapter.fromJson(reader) ?: throw unexpectedNull("pageNo", "pageNo",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"hasMore":false,"pageNo":"2"} yields an empty data list, while dropping pageNo
        // throws a missing-property error.
        return FansResp(
            data = data ?: listOf(),
            hasMore = hasMore ?: throw missingProperty("hasMore", "hasMore", reader),
            pageNo = pageNo ?: throw missingProperty("pageNo", "pageNo", reader)
        )
    }

    /**
     * All three keys are always written in the order data, hasMore, pageNo, so an empty list
     * appears as [] rather than being omitted.
     */
    public override fun toJson(writer: JsonWriter, value: FansResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfFanAdapter.toJson(writer, value.data)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.name("pageNo")
        stringAdapter.toJson(writer, value.pageNo)
        writer.endObject()
    }
}
