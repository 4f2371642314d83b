/*
 * Reads and writes CertificateInfo as a JSON object with status and name, both optional. fromJson
 * skips unknown keys and calls the constructor directly, so an absent or null key gives a null
 * property and no input key is required. toJson writes both keys through the same nullable
 * adapters.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CertificateInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CertificateInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "name")

    /**
     * javaObjectType gives the boxed Integer, matching the nullable status property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "status")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): CertificateInfo {
        reader.beginObject()
        var status: Int? = null
        var name: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> status = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CertificateInfo(
                status = status,
                name = name)
    }

    override fun toJson(writer: JsonWriter, value: CertificateInfo?) {
        // A null CertificateInfo throws rather than writing JSON null, even though both of its
        // fields are nullable.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableIntAdapter.toJson(writer, value.status)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * 37 is the length of GeneratedJsonAdapter(CertificateInfo).
     */
    override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("CertificateInfo").append(')') }
}
