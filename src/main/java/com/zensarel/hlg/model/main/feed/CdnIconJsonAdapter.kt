/*
 * Converts CdnIcon to and from JSON with Moshi, using one nullable String adapter for both fields.
 * fromJson tracks which keys were read in a bitmask and passes it to the default-arguments
 * constructor, so a missing key leaves that field at its class default. The constructor is found
 * on first use and cached.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CdnIconJsonAdapter(moshi: Moshi) : JsonAdapter<CdnIcon>() {
    /**
     * Index 0 maps to cdn and index 1 to url, and toJson writes the same two names, so its output
     * reads back into the same fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("", "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "")

    @Volatile
    private var constructorRef: Constructor<CdnIcon>? = null

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("").append(')')
    }

    override fun fromJson(reader: JsonReader): CdnIcon? {
        var cDN: String? = null
        var url: String? = null
        // Bits of parameters that were read are cleared so their defaults are not applied.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cDN = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 marks cdn as supplied; reading only url leaves the mask at
                    // 0xfffffffd, whose set bit 0 makes cdn take its default.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The signature is both Strings, the mask int and the marker, matching the two-parameter
        // class.
        val constructor = constructorRef ?: CdnIcon::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(cDN, url, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CdnIcon?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("")
        nullableStringAdapter.toJson(writer, value.cdn)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
