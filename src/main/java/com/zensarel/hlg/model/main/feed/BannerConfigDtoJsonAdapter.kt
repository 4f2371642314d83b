/*
 * Converts BannerConfigDto to and from JSON with Moshi, using a nullable String adapter for the
 * two strings and an Int adapter for location. fromJson records which keys appeared in a bitmask
 * and builds the object through the Kotlin default-arguments constructor, so absent keys keep the
 * class defaults. The reflective constructor is looked up on first use and then reused.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BannerConfigDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BannerConfigDto>() {
    /**
     * Positions here are the indices selectName returns below: 0 bannerUrl, 1 nextSchema, 2
     * location.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("bannerUrl", "nextSchema", "location")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "bannerUrl")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "location")

    @Volatile
    private var constructorRef: Constructor<BannerConfigDto>? = null

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("BannerConfigDto").append(')')
    }

    override fun fromJson(reader: JsonReader): BannerConfigDto? {
        var bannerUrl: String? = null
        var nextSchema: String? = null
        var location = 0
        // Bits of parameters that were read are cleared so their defaults are not applied.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bannerUrl = nullableStringAdapter.fromJson(reader)
                    // Bit 0 stands for bannerUrl; clearing it makes the constructor use the parsed
                    // value, even null, instead of the default, and with all three keys present
                    // the mask ends as 0xfffffff8.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    nextSchema = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null for location is rejected rather than falling back to 0.
                    location = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("location", "location", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Parameters are the three fields, the mask and the marker; racing threads may each look
        // it up, and the last write is kept.
        val constructor = constructorRef ?: BannerConfigDto::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            Int::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        return constructor.newInstance(bannerUrl, nextSchema, location, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: BannerConfigDto?) {
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        // Every key is written on each call; whether a null string appears depends on the writer's
        // null settings.
        writer.beginObject()
        writer.name("bannerUrl")
        nullableStringAdapter.toJson(writer, value.bannerUrl)

        writer.name("nextSchema")
        nullableStringAdapter.toJson(writer, value.nextSchema)

        writer.name("location")
        intAdapter.toJson(writer, value.location)
        writer.endObject()
    }
}
