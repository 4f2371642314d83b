/*
 * Reads and writes ReportModel as a JSON object through Moshi, handing each field to a per-type
 * adapter that is looked up once in the constructor. fromJson collects fields in any order into
 * nullable locals and skips names it does not know. It builds the model only after the object
 * ends, and fails through Util when a field is null or missing, naming both the Kotlin property
 * and the JSON name. toJson writes the three fields in a fixed order and rejects a null model.
 */
package com.pelnovik.tristana.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReportModelJsonAdapter(moshi: Moshi) : JsonAdapter<ReportModel>() {
    /**
     * The order here matters, because selectName returns the index that the when in fromJson
     * matches as 0, 1 and 2.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("key", "extra", "report_success_type")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "key"
    )
    private val mutableMapOfStringAnyAdapter: JsonAdapter<MutableMap<String, Any>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "extra")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "reportSuccessType"
    )


    override fun toString(): String {
        // 33 is only the initial capacity, and the builder grows as needed.
        return StringBuilder(33)
            .append("GeneratedJsonAdapter(")
            .append("ReportModel")
            .append(')')
            .toString()
    }
    override fun fromJson(reader: JsonReader): ReportModel {
        return reader.run {
            var key: String? = null
            var extra: MutableMap<String, Any>? = null
            var reportSuccessType: Int? = null
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> key = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("key","key", reader)
                    1 -> extra = mutableMapOfStringAnyAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("extra", "extra", reader)
                    2 -> reportSuccessType = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("reportSuccessType", "report_success_type", reader)
                    -1 -> {
                        // Unknown name, skip it.
                        reader.skipName()
                        // Both skips are needed because selectName leaves an unmatched name
                        // unread, and its value must be consumed before the next hasNext.
                        reader.skipValue()
                    }
                }
            }
            endObject()
            // For example, {"key":"a","extra":{}} has no report_success_type, so this throws
            // missingProperty for reportSuccessType. A duplicated name keeps its last value.
            return ReportModel(
                key = key ?: throw Util.missingProperty("key", "key", reader),
                extra = extra ?: throw Util.missingProperty("extra", "extra", reader),
                reportSuccessType = reportSuccessType ?: throw Util.missingProperty("reportSuccessType",
                        "report_success_type",
                        reader),
            )
        }
    }

    override fun toJson(writer: JsonWriter, model: ReportModel?) {
        writer.run {
            // A null model fails at once, before any output is written.
            if (model == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
            beginObject()
            name("key")
            stringAdapter.toJson(this, model.key)
            name("extra")
            mutableMapOfStringAnyAdapter.toJson(this, model.extra)
            name("report_success_type")
            intAdapter.toJson(this, model.reportSuccessType)
            endObject()
        }
    }
}
