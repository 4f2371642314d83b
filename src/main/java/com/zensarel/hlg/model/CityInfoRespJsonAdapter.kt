/*
 * Maps CityInfoResp to and from JSON. fromJson collects each known key into a local, skips the
 * others, and then calls the primary constructor with named arguments. Because the countyList
 * local starts as null, an absent key yields the same null as the class default, so no bitmask or
 * reflection is needed. toJson writes city, cityCode and countyList in that order.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi's code generator makes for CityInfoResp: city and cityCode are required,
 * countyList may be absent or null (then null).
 */
class CityInfoRespJsonAdapter(moshi: Moshi) : JsonAdapter<CityInfoResp>() {
    /**
     * The order of the names fixes the indices 0 to 2 that fromJson matches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("city", "cityCode", "countyList")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "city")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "cityCode")

    /**
     * The parameterized List type routes each element through the CountryInfoResp adapter that
     * Moshi resolves.
     */
    private val nullableListOfCountryInfoRespAdapter: JsonAdapter<List<CountryInfoResp>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CountryInfoResp::class.java),
            emptySet(), "countyList")

    /**
     * The capacity 34 is the exact length: 21 characters of prefix, 12 of class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CityInfoResp").append(')') }

    override fun fromJson(reader: JsonReader): CityInfoResp {
        var city: String? = null
        var cityCode: Int? = null
        var countyList: List<CountryInfoResp>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for city or cityCode throws at once, while a missing key is caught
                // at the constructor call.
                0 -> city = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("city", "city", reader)
                1 -> cityCode = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cityCode", "cityCode", reader)
                2 -> countyList = nullableListOfCountryInfoRespAdapter.fromJson(reader)
                -1 -> {
                    // Both calls are needed: skipName consumes the unmatched key and skipValue
                    // consumes its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CityInfoResp(
            city = city ?: throw Util.missingProperty("city", "city", reader),
            cityCode = cityCode ?: throw Util.missingProperty("cityCode", "cityCode", reader),
            countyList = countyList
        )
    }

    override fun toJson(writer: JsonWriter, value: CityInfoResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, value.city)
        writer.name("cityCode")
        intAdapter.toJson(writer, value.cityCode)
        writer.name("countyList")
        nullableListOfCountryInfoRespAdapter.toJson(writer, value.countyList)
        writer.endObject()
    }
}
