/*
 * Converts between JSON objects and GetUrlResp with Moshi. fromJson reads only the "url" key and
 * records in a bit mask whether it appeared. It then builds the object through the constructor
 * that applies Kotlin defaults, which is looked up reflectively once and cached in constructorRef.
 * toJson writes the single key back.
 */
package com.zensarel.hlg.model.openApi.extra

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import java.lang.reflect.Constructor

class GetUrlRespJsonAdapter(moshi: Moshi): JsonAdapter<GetUrlResp>() {
    /**
     * selectName returns the position of a name in this list, so index 0 in fromJson means "url".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "url")

    public override fun toString(): String {
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("GetUrlResp").append(')').toString() 
    }

    public override fun fromJson(reader: JsonReader): GetUrlResp {
        // All bits set means every parameter takes its declared default, and a bit is cleared once
        // its key is read.
        var mask0 = -1
        reader.beginObject()
        var url: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 keeps an explicit null: {"url":null} gives mask -2 and a null
                    // url, while {} leaves -1 so url gets its declared default.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()

        // The reflective lookup is cached, and concurrent first calls only repeat it. The
        // parameters are url, the mask, and a trailing b_2.DEFAULT_CONSTRUCTOR_MARKER passed as null.
        val localConstructor: Constructor<GetUrlResp> = this.constructorRef ?:
                GetUrlResp::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
        return localConstructor.newInstance(
            url,
            mask0,
            null
        )
    }

    public override fun toJson(writer: JsonWriter, value: GetUrlResp?) {
        // A null value cannot be written here; wrapping with nullSafe() gives an adapter that
        // accepts it.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.endObject()
    }

    /**
     * Volatile, so a constructor cached by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<GetUrlResp>? = null
}
