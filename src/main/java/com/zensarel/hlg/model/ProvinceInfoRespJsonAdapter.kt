/*
 * Maps JSON objects to ProvinceInfoResp and back. Because cityList has a default, fromJson records
 * in a bit mask which parameters were actually read. It then calls the class's defaults-aware
 * constructor, which is found once by reflection and cached in constructorRef. province and
 * provinceCode stay required, and toJson writes all three keys.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProvinceInfoRespJsonAdapter(moshi: Moshi) : JsonAdapter<ProvinceInfoResp>() {
    /**
     * Volatile so that a constructor cached by one thread is seen by others; two threads may both
     * look it up before either stores it, which only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ProvinceInfoResp>? = null
    private val options: JsonReader.Options = JsonReader.Options.of("province", "provinceCode", "cityList")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "province")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "provinceCode")
    private val nullableMutableListOfCityInfoRespAdapter: JsonAdapter<MutableList<CityInfoResp>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, CityInfoResp::class.java),
            emptySet(), "cityList")

    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("ProvinceInfoResp").append(')') }

    override fun fromJson(reader: JsonReader): ProvinceInfoResp {
        var province: String? = null
        var provinceCode: Int? = null
        var cityList: MutableList<CityInfoResp>? = null
        // A set bit i means parameter i should take its default; starting from -1 marks every
        // parameter as defaulted until it is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    province = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("province",
                            "province", reader)
                }
                1 -> {
                    provinceCode = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("provinceCode",
                            "provinceCode", reader)
                }
                2 -> {
                    cityList = nullableMutableListOfCityInfoRespAdapter.fromJson(reader)
                    // Clears bit 2 (value 4), the cityList position: -1 and 0xfffffffb gives -5,
                    // so the constructor keeps the parsed list even when it is null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Always built through the synthetic defaults constructor, using mask0 for the set fields
        val constructorRef = this.constructorRef ?:
                ProvinceInfoResp::class.java.getDeclaredConstructor(String::class.java,
                Int::class.javaPrimitiveType, MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The final null fills the marker parameter; if cityList never appeared, mask0 stays -1
        // and the constructor applies its default of null.
        return constructorRef.newInstance(
        province ?: throw Util.missingProperty("province", "province", reader),
        provinceCode ?: throw Util.missingProperty("provinceCode", "provinceCode", reader),
        cityList,
        mask0,
        null
        )
    }

    override fun toJson(writer: JsonWriter, value: ProvinceInfoResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("province")
        stringAdapter.toJson(writer, value.province)
        writer.name("provinceCode")
        intAdapter.toJson(writer, value.provinceCode)
        writer.name("cityList")
        // cityList is written whether it came from the JSON or from the default.
        nullableMutableListOfCityInfoRespAdapter.toJson(writer, value.cityList)
        writer.endObject()
    }
}
