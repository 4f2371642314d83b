/*
 * Reads and writes UgcTagResp for Moshi and hands the nested data object to Moshi's TagSticker
 * adapter. Because every property is nullable, fromJson never throws for missing or null keys. It
 * uses the same mask-and-synthetic-constructor scheme as TagStickerJsonAdapter for its one
 * defaulted property.
 */
package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class UgcTagRespJsonAdapter(moshi: Moshi) : JsonAdapter<UgcTagResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "data", "message")

    

    /**
     * Boxed Integer type, so a JSON null for code is accepted as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
    "code")

    private val nullableTagStickerAdapter: JsonAdapter<TagSticker?> =
        moshi.adapter(TagSticker::class.java, emptySet(), "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
    emptySet(), "message")

    

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UgcTagResp").append(')')
    }

    override fun fromJson(reader: JsonReader): UgcTagResp {
        var code: Int? = null
        var data: TagSticker? = null
        var message: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // code and message have no defaults and no mask bits, so absent keys leave them
                // null.
                0 -> code = nullableIntAdapter.fromJson(reader)
                // Only data has a default, so only bit 1 (0x2) is ever cleared; whether data is
                // absent or read as JSON null, it ends up null.
                1 -> {
                    data = nullableTagStickerAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The Integer object type for code matches the nullable Int parameter; the trailing int
        // and marker are the mask and DefaultConstructorMarker that Kotlin adds.
        val localConstructor: Constructor<UgcTagResp> = this.constructorRef
            ?: UgcTagResp::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                TagSticker::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(
            code,
            data,
            message,
            mask0,
            null,
        )
    }

    /**
     * Writes code, data and message in that order; a null value throws, so callers that need to
     * write nulls must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: UgcTagResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.name("data")
        nullableTagStickerAdapter.toJson(writer, value.data)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    @Volatile
    private var constructorRef: Constructor<UgcTagResp>? = null
}
