/*
 * Maps SchoolInfoResp to a JSON object with the required, non-null keys hasNext, schools and
 * pageNo, and back again. The Boolean, List<String> and String adapters are resolved once in the
 * constructor and reused by fromJson and toJson. Reading stores each key in a nullable local, so
 * the key order in the input does not matter. The object is constructed only after endObject has
 * consumed the closing brace.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * The adapter Moshi's code generator makes for SchoolInfoResp: all three keys are required and
 * none may be null.
 */
class SchoolInfoRespJsonAdapter(moshi: Moshi) : JsonAdapter<SchoolInfoResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hasNext", "schools", "pageNo")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasNext")

    /**
     * Types.newParameterizedType keeps the String element type that List::class.java alone would
     * lose, so Moshi can choose a String adapter for the elements.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "schools")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "pageNo")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SchoolInfoResp").append(')') }

    override fun fromJson(reader: JsonReader): SchoolInfoResp {
        var hasNext: Boolean? = null
        var schools: List<String>? = null
        var pageNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"pageNo":"2","x":1,"hasNext":true,"schools":[]}, the names map to 2, -1, 0 and
            // 1 in turn, so x is dropped and the other three keys are filled whatever their order.
            when (reader.selectName(options)) {
                0 -> hasNext = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hasNext", "hasNext", reader)
                1 -> schools = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("schools", "schools", reader)
                2 -> pageNo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("pageNo", "pageNo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys fail here, after the whole object has been read, while an explicit JSON
        // null fails earlier, inside the loop.
        return SchoolInfoResp(
            hasNext = hasNext ?: throw Util.missingProperty("hasNext", "hasNext", reader),
            schools = schools ?: throw Util.missingProperty("schools", "schools", reader),
            pageNo = pageNo ?: throw Util.missingProperty("pageNo", "pageNo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SchoolInfoResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasNext")
        booleanAdapter.toJson(writer, value.hasNext)
        writer.name("schools")
        listOfStringAdapter.toJson(writer, value.schools)
        writer.name("pageNo")
        stringAdapter.toJson(writer, value.pageNo)
        writer.endObject()
    }
}
