/*
 * Reads and writes the JSON object for CityInfoResp with the keys city, cityCode and countyList,
 * and builds the result through the extra constructor Kotlin adds for default arguments. fromJson
 * collects the keys into locals and a bitmask. It then finds that constructor by reflection on
 * first use and caches it in a volatile field that later calls share. toJson writes all three keys
 * in a fixed order through the same delegate adapters.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CityInfoRespJsonAdapter(moshi: Moshi) : JsonAdapter<CityInfoResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("city", "cityCode",
        "countyList")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "city")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
        emptySet(), "cityCode")

    private val
            nullableMutableListOfCountryInfoRespAdapter: JsonAdapter<MutableList<CountryInfoResp>?>
            = moshi.adapter(Types.newParameterizedType(MutableList::class.java, CountryInfoResp::class.java),
        emptySet(), "countyList")

    /**
     * Cached constructor. If two threads both find it unset, each looks up the same constructor
     * and the last write wins, so the race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CityInfoResp>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CityInfoResp").append(')') }

    override fun fromJson(reader: JsonReader): CityInfoResp {
        var city: String? = null
        var cityCode: Int? = null
        var countyList: MutableList<CountryInfoResp>? = null
        // A set bit i means parameter i takes its Kotlin default. Starting at -1 sets every bit,
        // and only bit 2 (countyList) is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    city = stringAdapter.fromJson(reader)
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader)
                    }
                }
                1 -> {
                    cityCode = intAdapter.fromJson(reader)
                    if (cityCode == null) {
                        throw Util.unexpectedNull("cityCode", "cityCode", reader)
                    }
                }
                2 -> {
                    // Example: -1 and 0xfffffffb gives -5, which clears bit 2 (value 4) even when
                    // the JSON value is null, so that null is passed instead of the default.
                    countyList = nullableMutableListOfCountryInfoRespAdapter.fromJson(reader)
                    // Clear the bit for countyList so the default value is not applied.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        var localConstructorRef = constructorRef
        if (localConstructorRef == null) {
            // The parameters are the three properties, the int mask and the marker type that
            // Kotlin appends to a constructor with defaults. If the class's constructor changes
            // shape, getDeclaredConstructor throws NoSuchMethodException.
            localConstructorRef = CityInfoResp::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructorRef
        }
        // An absent city or cityCode throws here, while an explicit null already threw inside the
        // loop. The final null fills the marker slot.
        return localConstructorRef.newInstance(
            city ?: throw Util.missingProperty("city", "city", reader),
            cityCode ?: throw Util.missingProperty("cityCode", "cityCode", reader),
            countyList,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, resp: CityInfoResp?) {
        if (resp == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("city")
        stringAdapter.toJson(writer, resp.city)
        writer.name("cityCode")
        intAdapter.toJson(writer, resp.cityCode)
        writer.name("countyList")
        nullableMutableListOfCountryInfoRespAdapter.toJson(writer, resp.countyList)
        writer.endObject()
    }
}
