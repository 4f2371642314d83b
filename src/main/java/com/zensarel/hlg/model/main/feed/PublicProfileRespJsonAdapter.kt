/*
 * Reads and writes PublicProfileResp as a JSON object with keys result and userPublicProfile. Both
 * properties are nullable and have no defaults, so fromJson needs no mask and calls the
 * constructor directly. A missing key and an explicit null both end up as null. The nested profile
 * is passed to whatever PublicProfile adapter Moshi supplies.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PublicProfileRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublicProfileResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result",
            "userPublicProfile")

    /**
     * Int::class.javaObjectType asks for the boxed Integer type, so this adapter can read and
     * write null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "result")

    private val nullablePublicProfileAdapter: JsonAdapter<PublicProfile?> =
            moshi.adapter(PublicProfile::class.java, emptySet(), "publicProfile")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("PublicProfileResp").append(')')
        }

    override
    fun fromJson(reader: JsonReader): PublicProfileResp {
        // Locals start null, so any key that never appears stays null in the result.
        var result: Int? = null
        var publicProfile: PublicProfile? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = nullableIntAdapter.fromJson(reader)
                // The nested object goes through the PublicProfile adapter, so that adapter's
                // defaults and its cdnIcons null check apply here as well.
                1 -> publicProfile = nullablePublicProfileAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PublicProfileResp(
                result = result,
                publicProfile = publicProfile
            )
    }

    override fun toJson(writer: JsonWriter, value: PublicProfileResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableIntAdapter.toJson(writer, value.result)
        writer.name("userPublicProfile")
        nullablePublicProfileAdapter.toJson(writer, value.publicProfile)
        writer.endObject()
    }
}
