/*
 * Moshi adapter that turns a JSON object into a SearchSwitchResp and writes one back, using only
 * the "status" key. While reading, it records in a bit mask which fields were present. It then
 * builds the object through the Kotlin default-arguments constructor, so an absent status takes
 * the class default.
 */
package com.zensarel.hlg.model.discovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchSwitchRespJsonAdapter(moshi: Moshi) : JsonAdapter<SearchSwitchResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "status")

    @Volatile
    private var constructorRef: Constructor<SearchSwitchResp>? = null

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("SearchSwitchResp").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchSwitchResp {
        var status: Boolean? = null
        // The mask starts with all bits set, meaning every parameter uses its default. Clearing
        // bit 0 marks status as supplied.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    status = this.nullableBooleanAdapter.fromJson(reader)
                    // A JSON null also clears bit 0, so {"status":null} yields null, while {}
                    // yields the default false.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The reflective constructor lookup is cached in a volatile field. Two racing threads at
        // worst look it up twice and store the same constructor.
        var localConstructor = this.constructorRef
        if (localConstructor == null) {
            localConstructor =
                SearchSwitchResp::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = localConstructor
        }
        // The trailing null fills the default-constructor marker slot. With mask0 = -1 the
        // constructor ignores the passed status and applies the default.
        return localConstructor.newInstance(
                status,
                mask0, 
                null
                )
    }

    override fun toJson(writer: JsonWriter, value: SearchSwitchResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.nullableBooleanAdapter.toJson(writer, value.status)
        writer.endObject()
    }
}
