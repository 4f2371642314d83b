/*
 * Converts ProjRequestModel to and from a JSON object with keys keyword and operator. Since
 * neither field has a default, fromJson calls the primary constructor directly, with no mask or
 * reflection, and an absent key leaves that field null.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Generated JSON adapter for ProjRequestModel
 */
class ProjRequestModelJsonAdapter(moshi: Moshi) : JsonAdapter<ProjRequestModel>() {

    private val options = JsonReader.Options.of(
        "keyword",
        "operator"
    )

    /**
     * One string delegate serves both fields, though it is looked up under the keyword field name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "keyword")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ProjRequestModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ProjRequestModel {
        reader.beginObject()

        var keyword: String? = null
        var operator: String? = null

        // A key repeated in the input overwrites the earlier value, since each branch simply
        // reassigns.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    keyword = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    operator = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return ProjRequestModel(
            keyword = keyword,
            operator = operator
        )
    }

    /**
     * Both keys are always written in a fixed order, and a null field goes through the string
     * delegate rather than being dropped here.
     */
    override fun toJson(writer: JsonWriter, value: ProjRequestModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("keyword")
        nullableStringAdapter.toJson(writer, value.keyword)
        writer.name("operator")
        nullableStringAdapter.toJson(writer, value.operator)
        writer.endObject()
    }
}
