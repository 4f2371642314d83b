package com.zensarel.hlg.model.publish.edit

import com.squareup.moshi.JsonAdapter as h_2
import com.squareup.moshi.JsonReader as m_2
import com.squareup.moshi.JsonWriter as r_2
import com.squareup.moshi.Moshi as u_2
import com.squareup.moshi.internal.Util as b
import java.lang.reflect.Constructor

class PublishEditInputTextModelJsonAdapter(moshi: u_2) :
    h_2<PublishEditInputTextModel>() {

    private val options: m_2.Options = m_2.Options.of("text", "gravity")
    private val stringAdapter: h_2<String> =
        moshi.adapter(
            String::class.java, emptySet(), "text")
    private val intAdapter: h_2<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType, emptySet(), "gravity")

    @Volatile
    private var constructorRef: Constructor<PublishEditInputTextModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PublishEditInputTextModel)"
    }

    override fun fromJson(reader: m_2): PublishEditInputTextModel {
        var text: String? = null
        // This placeholder is ignored by the constructor while bit 1 of mask0 is still set.
        var gravity = 0
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    text =
                        (stringAdapter.fromJson(reader) ?: throw b.unexpectedNull(
                            "text", "text", reader))
                    // Clearing bit 0 (mask0 and -2) records that "text" was read, so the
                    // constructor uses this value instead of the default.
                    mask0 = mask0 and -2
                }

                1 -> {
                    gravity =
                        (intAdapter.fromJson(reader) ?: throw b.unexpectedNull(
                            "gravity", "gravity", reader))
                    // Clearing bit 1 (and -3) records "gravity". For example, input with only
                    // "text" leaves mask0 = -2, so gravity takes its default.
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
                b.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                // The constructor is looked up once and then reused. Concurrent first calls may
                // each do the same lookup and store an equal result.
                this.constructorRef = it }
        return localConstructor.newInstance(
            text,
            gravity,
            mask0,
            null
        )
    }

    override fun toJson(writer: r_2, value_:
    PublishEditInputTextModel?) {
        // A null model is never written, so nullable output needs the wrapped adapter named in the
        // message.
        if (value_ == null) {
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
