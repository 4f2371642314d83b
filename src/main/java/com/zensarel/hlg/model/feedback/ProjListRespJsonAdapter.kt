/*
 * Converts ProjListResp to and from JSON objects with keys code, message and result. fromJson
 * matches each key against a prebuilt option table, decodes its value with the matching delegate
 * adapter, and records in a bit mask which defaulted parameters were present. The mask feeds the
 * class's synthetic defaults constructor, which is found by reflection once and cached. toJson
 * writes the three keys in a fixed order through the same delegates.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Generated JSON adapter for ProjListResp
 */
class ProjListRespJsonAdapter(moshi: Moshi) : JsonAdapter<ProjListResp>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is code, 1 is message and 2
     * is result.
     */
    private val options = JsonReader.Options.of(
        "code",
        "message",
        "result"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "code")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message")

    private val nullableListOfProjectModelAdapter: JsonAdapter<List<ProjectModel>?> =
        moshi.adapter(
        Types.newParameterizedType(List::class.java, ProjectModel::class.java),
        emptySet(),
        "result")

    /**
     * Filled on the first fromJson call; concurrent first calls may each look it up and store it.
     */
    @Volatile
    private var constructorRef: Constructor<ProjListResp>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("ProjListResp").append(')')
    }

    override fun fromJson(reader: JsonReader): ProjListResp {
        reader.beginObject()
        var localConstructorRef = constructorRef

        var code: Int? = null
        var message: String? = null
        var result: List<ProjectModel>? = null
        // Each bit that stays set tells the constructor to use that parameter's default; bit 1 is
        // message and bit 2 is result. Bit 0 is never cleared because code has no default.
        // Example: JSON holding only message gives mask 0xfffffffd, so result falls back to null.
        var mask0 = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null still clears the bit, so message becomes null rather
                    // than the empty default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    result = nullableListOfProjectModelAdapter.fromJson(reader)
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
        if (localConstructorRef == null) {
            @Suppress("UNCHECKED_CAST")
            val localConstructorRef2 =
                ProjListResp::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
            constructorRef = localConstructorRef2
            localConstructorRef = localConstructorRef2
        }
        return localConstructorRef!!.newInstance(
            code,
            message,
            result,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: ProjListResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("result")
        nullableListOfProjectModelAdapter.toJson(writer, value.result)
        writer.endObject()
    }
}
