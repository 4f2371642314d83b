/*
 * Reads and writes ShareLink as JSON. fromJson collects each known key into a local and skips
 * unknown ones. It then builds the object through Kotlin's default-argument constructor, found by
 * reflection, so an absent shareStatus falls back to 0 while an explicit null stays null. toJson
 * writes all six keys in a fixed order and passes nulls to the nullable adapters.
 */
package com.zensarel.hlg.model.share

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShareLinkJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShareLink>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shareType",
            "shareLink", "shareTitle", "shareSubTitle", "shareId", "shareStatus")

    /**
     * One nullable Int adapter is shared by shareType and shareStatus, and one nullable String
     * adapter by the four text fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "shareType")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "shareLink")

    /**
     * Caches the reflected constructor. Volatile makes a value set by one thread visible to
     * others, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ShareLink>? = null

    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("ShareLink").append(')')
        }

    override fun fromJson(reader: JsonReader): ShareLink {
        reader.beginObject()
        var shareType: Int? = null
        var shareLink: String? = null
        var shareTitle: String? = null
        var shareSubTitle: String? = null
        var shareId: String? = null
        var shareStatus: Int? = null
        // A set bit i means parameter i takes its default, so starting from -1 marks every
        // parameter as defaulted.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shareType = nullableIntAdapter.fromJson(reader)
                1 -> shareLink = nullableStringAdapter.fromJson(reader)
                2 -> shareTitle = nullableStringAdapter.fromJson(reader)
                3 -> shareSubTitle = nullableStringAdapter.fromJson(reader)
                4 -> shareId = nullableStringAdapter.fromJson(reader)
                5 -> {
                    shareStatus = nullableIntAdapter.fromJson(reader)
                    // 0xffffffdf clears only bit 5 (value 32), the sixth parameter. -1 and it
                    // gives -33, which tells the constructor shareStatus was present even if its
                    // value was null.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types are the six fields, then the int mask, then the marker type that
        // Kotlin's default-argument constructor takes.
        val localConstructor: Constructor<ShareLink> = this.constructorRef ?:
                ShareLink::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
        // The trailing null fills the marker slot.
        return localConstructor.newInstance(shareType, shareLink, shareTitle, shareSubTitle,
                shareId, shareStatus, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: ShareLink?) {
        if (value_ ==
            null
        ) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("shareType")
        nullableIntAdapter.toJson(writer, value_.shareType)
        writer.name("shareLink")
        nullableStringAdapter.toJson(writer, value_.shareLink)
        writer.name("shareTitle")
        nullableStringAdapter.toJson(writer, value_.shareTitle)
        writer.name("shareSubTitle")
        nullableStringAdapter.toJson(writer, value_.shareSubTitle)
        writer.name("shareId")
        nullableStringAdapter.toJson(writer, value_.shareId)
        writer.name("shareStatus")
        nullableIntAdapter.toJson(writer, value_.shareStatus)
        writer.endObject()
    }
}
