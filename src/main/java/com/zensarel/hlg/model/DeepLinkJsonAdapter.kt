/*
 * Converts DeepLink to and from a one-key JSON object. The only field is nullable, so fromJson
 * never fails on a missing or null deepLink, and it skips any other key.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeepLinkJsonAdapter(moshi: Moshi) : JsonAdapter<DeepLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deepLink")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deepLink")

    /**
     * The capacity 30 is 21 prefix characters, 8 for the name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("DeepLink").append(')') }

    override fun fromJson(reader: JsonReader): DeepLink {
        var deepLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    deepLink = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeepLink(deepLink = deepLink)
    }

    /**
     * A null DeepLink itself is rejected, but a null deepLink field is still passed to the
     * nullable string adapter.
     */
    override fun toJson(writer: JsonWriter, link: DeepLink?) {
        if (link == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deepLink")
        nullableStringAdapter.toJson(writer, link.deepLink)
        writer.endObject()
    }
}
