/*
 * Reads and writes PushHintResp as a JSON object with five nullable keys. fromJson records each
 * key it finds by clearing that key's bit in a mask. It then calls the synthetic defaults
 * constructor, found by reflection, so unseen keys take their declared defaults. toJson writes all
 * five keys in a fixed order.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PushHintRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PushHintResp>() {
    /**
     * Each name's position is the index matched in fromJson, and bits 0–4 of the mask follow the
     * same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("redButtonNum",
            "pushInfo", "needLogin", "logInItemNum", "frontLogin")

    /**
     * Shared by redButtonNum and logInItemNum; being boxed, it can carry null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "redButtonNum")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "pushInfo")

    /**
     * Shared by needLogin and frontLogin.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needLogin")

    /**
     * Set by the first fromJson call and reused afterwards; concurrent first calls only repeat the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PushHintResp>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("PushHintResp").append(')')
        }

    override
    fun fromJson(reader: JsonReader): PushHintResp {
        var redButtonNum: Int? = null
        var pushInfo: String? = null
        var needLogin: Boolean? = null
        var logInItemNum: Int? = null
        var frontLogin: Boolean? = null
        // Example: if only redButtonNum and frontLogin arrive, -1 & ~1 & ~16 gives 0xffffffee.
        // pushInfo, needLogin and logInItemNum then get "", false and 0.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    redButtonNum = nullableIntAdapter.fromJson(reader)
                    // An explicit null also clears the bit, so the field ends up null rather than
                    // its default of 0.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    pushInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    needLogin = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    logInItemNum = nullableIntAdapter.fromJson(reader)
                    // 0xfffffff7 clears bit 3, the position of logInItemNum in options.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    frontLogin = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types must match the data class's synthetic constructor exactly: five
        // boxed or String values, the int mask, then the marker type.
        val localConstructor: Constructor<PushHintResp> = this.constructorRef
                ?: PushHintResp::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                String::class.java, Boolean::class.javaObjectType, Int::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // The trailing null fills the marker parameter.
        return localConstructor.newInstance(
                redButtonNum,
                pushInfo,
                needLogin,
                logInItemNum,
                frontLogin,
                mask0,
                null
            )
    }

    override fun toJson(writer: JsonWriter, value: PushHintResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("redButtonNum")
        nullableIntAdapter.toJson(writer, value.redButtonNum)
        writer.name("pushInfo")
        nullableStringAdapter.toJson(writer, value.pushInfo)
        writer.name("needLogin")
        nullableBooleanAdapter.toJson(writer, value.needLogin)
        writer.name("logInItemNum")
        nullableIntAdapter.toJson(writer, value.logInItemNum)
        writer.name("frontLogin")
        nullableBooleanAdapter.toJson(writer, value.frontLogin)
        writer.endObject()
    }
}
