/*
 * Converts GetUrlResp to and from a JSON object with a single url key. fromJson skips unknown keys
 * and records in mask0 whether url was read. It passes that mask to GetUrlResp's synthetic
 * defaults constructor, which is found once by reflection and cached in constructorRef. toJson
 * refuses a null model and writes url as given.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetUrlRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetUrlResp>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "url")

    @Volatile
    private var constructorRef: Constructor<GetUrlResp>? = null

    override fun toString(): String {
        // 32 is the exact length of the resulting text: 21 + 10 + 1 characters.
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("GetUrlResp").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): GetUrlResp {
        reader.beginObject()
        var url: String? = null
        // For {} mask0 stays -1, so url becomes the declared default "". For {"url":null} bit 0 is
        // cleared (-2), so url is null.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }

                0 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor = this.constructorRef ?:
                GetUrlResp::class.java.getDeclaredConstructor(String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(url, mask0, null)
    }

    override fun toJson(writer: JsonWriter, resp: GetUrlResp?) {
        if (resp == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, resp.url)
        writer.endObject()
    }
}
