/*
 * Parses and writes HashTagMemberListResp, keeping the Kotlin default for data when the JSON
 * leaves that key out. fromJson records in an int mask which defaultable parameters were actually
 * supplied. It then calls the class's default-arguments constructor by reflection and caches that
 * constructor in a volatile field after the first parse. pageNo and hasMore stay required, and an
 * explicit null for any of the three keys is rejected.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.JsonReader
import com.zensarel.hlg.model.main.feed.Fan
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HashTagMemberListRespJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagMemberListResp>() {
    @Volatile
    private var constructorRef: Constructor<HashTagMemberListResp>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "pageNo",
        "hasMore",
    )

    private val listOfFanAdapter: JsonAdapter<List<Fan>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Fan::class.java),
        setOf(),
        "data"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "pageNo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, setOf(), "hasMore")

    override fun toString(): String {
        val text = StringBuilder(43)
            .apply { append("GeneratedJsonAdapter(") }
            .append("HashTagMemberListResp")
            .append(')')
            .toString()
        return text
    }

    override fun fromJson(reader: JsonReader): HashTagMemberListResp {
        // With every bit set, every defaultable parameter starts as "use the default"; only bit 0,
        // for data, is ever cleared.
        var mask0: Int = -1
        reader.beginObject()
        var fans: List<Fan>? = null
        var string: String? = null
        var bool1: Boolean? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // listOfFanAdapter is non-nullable, so "data": null throws here instead of
                    // falling back to emptyList().
                    fans = listOfFanAdapter.fromJson(reader)
                    if (fans == null) {
                        throw Util.unexpectedNull("data", "data", reader)
                    }
                    // Clear bit 0 so the constructor does not fall back to the default list.
                    mask0 = mask0 and -2
                }

                1 -> {
                    string = stringAdapter.fromJson(reader)
                    if (string == null) {
                        throw Util.unexpectedNull("pageNo", "pageNo", reader)
                    }
                }

                2 -> {
                    bool1 = booleanAdapter.fromJson(reader)
                    if (bool1 == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                }
            }
        }
        reader.endObject()
        // Looks up the constructor that takes the three properties plus an int mask and a
        // DefaultConstructorMarker. The reflective lookup runs only while constructorRef is still
        // null.
        val localConstructor = constructorRef ?: HashTagMemberListResp::class.java.getDeclaredConstructor(
            List::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        )
            .apply { constructorRef = this }
        val args = arrayOfNulls<Any>(5)
        // When data was absent, fans is null and bit 0 is still set, so the constructor
        // substitutes emptyList(). A mask of -1 takes the default, while -2 uses the parsed list.
        args[0] = fans
        if (string == null) {
            throw Util.missingProperty("pageNo", "pageNo", reader)
        }
        args[1] = string
        if (bool1 == null) {
            throw Util.missingProperty("hasMore", "hasMore", reader)
        }
        args[2] = bool1
        args[3] = mask0
        // The marker slot is always null; it only separates this constructor's signature from the
        // primary one.
        args[4] = null
        return localConstructor.newInstance(*args) as HashTagMemberListResp
    }

    /**
     * Always writes data, even when it equals the default empty list, and boxes hasMore for the
     * generic Boolean adapter.
     */
    override fun toJson(writer: JsonWriter, hashTagMemberListResp: HashTagMemberListResp?) {
        if (hashTagMemberListResp == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfFanAdapter.toJson(writer, hashTagMemberListResp.data)
        writer.name("pageNo")
        stringAdapter.toJson(writer, hashTagMemberListResp.pageNo)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(hashTagMemberListResp.hasMore))
        writer.endObject()
    }
}
