/*
 * Converts ProjApiRequestModel to and from a JSON object with projectId and operator, and one
 * nullable String adapter serves both. The model declares no defaults, so fromJson needs no mask
 * or reflection: a missing key simply stays null and the primary constructor is called directly.
 * Unknown keys are skipped, and for a repeated key the last value wins.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProjApiRequestModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProjApiRequestModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("projectId",
            "operator")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "projectId")

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("ProjApiRequestModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): ProjApiRequestModel {
        reader.beginObject()
        var projectId: String? = null
        var operator: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }

                // Both cases assign without tracking presence, so an absent key and an explicit
                // null give the same result.
                0 -> projectId = nullableStringAdapter.fromJson(reader)
                1 -> operator = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ProjApiRequestModel(
            projectId = projectId,
            operator = operator
        )
    }

    override fun toJson(writer: JsonWriter, model: ProjApiRequestModel?) {
        if (model == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("projectId")
        nullableStringAdapter.toJson(writer, model.projectId)
        writer.name("operator")
        nullableStringAdapter.toJson(writer, model.operator)
        writer.endObject()
    }
}
