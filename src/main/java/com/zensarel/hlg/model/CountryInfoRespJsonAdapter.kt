/*
 * Reads and writes a two-key JSON object for CountryInfoResp, where both county and countyCode are
 * required. fromJson collects the keys into nullable locals, skips any other key, and builds the
 * object once the JSON object is closed. toJson writes both keys in order.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CountryInfoRespJsonAdapter(moshi: Moshi) : JsonAdapter<CountryInfoResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("county", "countyCode")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "county")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "countyCode")

    /**
     * The capacity 37 matches the text length: 21 for the prefix, 15 for the name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("CountryInfoResp").append(')') }

    override fun fromJson(reader: JsonReader): CountryInfoResp {
        var county: String? = null
        var countyCode: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    county = stringAdapter.fromJson(reader)
                    // An explicit JSON null is reported here as unexpectedNull. A missing key is
                    // reported by missingProperty when the object is built.
                    if (county == null) {
                        throw Util.unexpectedNull("county", "county", reader)
                    }
                }
                1 -> {
                    countyCode = intAdapter.fromJson(reader)
                    if (countyCode == null) {
                        throw Util.unexpectedNull("countyCode", "countyCode", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Runs only after endObject, so both values are checked after every key has been read, and
        // a repeated key keeps its last value.
        return CountryInfoResp(
            county = county ?: throw Util.missingProperty("county", "county", reader),
            countyCode = countyCode ?: throw Util.missingProperty("countyCode", "countyCode", reader)
        )
    }

    override fun toJson(writer: JsonWriter, resp: CountryInfoResp?) {
        if (resp == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("county")
        stringAdapter.toJson(writer, resp.county)
        writer.name("countyCode")
        intAdapter.toJson(writer, resp.countyCode)
        writer.endObject()
    }
}
