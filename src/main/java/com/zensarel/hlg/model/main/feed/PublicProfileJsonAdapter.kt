/*
 * Reads and writes PublicProfile as a JSON object with keys nickName, blurryPhone and cdnIcons.
 * fromJson accepts the keys in any order and notes in a bitmask which ones it saw. It then builds
 * the object through the data class's synthetic defaults constructor, found by reflection, so
 * absent fields keep their declared defaults. toJson always writes all three keys in a fixed
 * order.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PublicProfileJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PublicProfile>() {
    /**
     * The position of each name sets the index selectName returns (0, 1, 2), so the when branches
     * in fromJson must stay in step with this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "nickName",
        "blurryPhone",
        "cdnIcons"
    )

    /**
     * This one adapter serves both nickName and blurryPhone.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "nickname")

    private val mutableListOfCdnIconAdapter: JsonAdapter<MutableList<CdnIcon>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            CdnIcon::class.java), emptySet(), "cdnIcons")

    @Volatile
    private var constructorRef: Constructor<PublicProfile>? = null

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PublicProfile")
                .append(')')
        }

    override
    fun fromJson(reader: JsonReader): PublicProfile {
        var nickname: String? = null
        var blurryPhone: String? = null
        var cdnIcons: MutableList<CdnIcon>? = null
        // -1 has every bit set, which means every parameter takes its default, and each key found
        // clears its own bit. Example: if only nickName arrives, the mask becomes 0xfffffffe, so
        // blurryPhone and cdnIcons keep "" and an empty list.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    nickname = nullableStringAdapter.fromJson(reader)
                    // Even an explicit JSON null clears the bit, so nickname stays null instead of
                    // taking the "" default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    blurryPhone = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // An explicit null here throws because the property is non-null. An absent key
                    // leaves the local null with its bit still set, so the constructor puts in the
                    // default empty list.
                    cdnIcons = mutableListOfCdnIconAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cdnIcons",
                            "cdnIcons", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The synthetic constructor takes the three values, then the int mask, then a marker
        // parameter; the marker is passed as null below.
        val localConstructor: Constructor<PublicProfile> = this.constructorRef
                ?: PublicProfile::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, MutableList::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
                nickname,
                blurryPhone,
                cdnIcons,
                mask0,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value: PublicProfile?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("blurryPhone")
        nullableStringAdapter.toJson(writer, value.blurryPhone)
        writer.name("cdnIcons")
        mutableListOfCdnIconAdapter.toJson(writer, value.cdnIcons)
        writer.endObject()
    }
}
