/*
 * Converts PublishEditInputTextModel to and from a JSON object with "text" and "gravity" keys.
 * Reading matches each name against a prebuilt options table and clears one bit of mask0 for each
 * key it finds. The collected values and the mask then go to a constructor found by reflection,
 * which fills in defaults for absent keys. Writing emits both keys in a fixed order.
 */
package com.zensarel.hlg.model.publish.edit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PublishEditInputTextModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PublishEditInputTextModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("text", "gravity")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "text")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType, emptySet(), "gravity")

    /**
     * Caches the constructor lookup after the first read; volatile so other threads see it, and a
     * race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PublishEditInputTextModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PublishEditInputTextModel)"
    }

    override fun fromJson(reader: JsonReader): PublishEditInputTextModel {
        var text: String? = null
        var gravity = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // JSON do not fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null for text throws rather than falling back to the default, because
                    // the property is non-null.
                    text =
                        (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "text", "text", reader))
                    mask0 = mask0 and -2
                }

                1 -> {
                    gravity =
                        (intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "gravity", "gravity", reader))
                    mask0 = mask0 and -3
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties that take their default value.
        val localConstructor: Constructor<PublishEditInputTextModel> =
            this.constructorRef ?: PublishEditInputTextModel::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                this.constructorRef = it }
        // For {"text":"hi"} mask0 ends as -2, so bit 1 is still set and gravity gets its declared
        // default instead of the placeholder 0.
        return localConstructor.newInstance(
            text,
            gravity,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_:
    PublishEditInputTextModel?) {
        if (value_ == null) {
            // Null models are rejected; callers that need to write null must use the nullSafe()
            // wrapper.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("gravity")
        intAdapter.toJson(writer, value_.gravity)
        writer.endObject()
    }
}
