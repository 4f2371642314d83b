package com.zensarel.hlg.model.publish.edit

import g.a0.a.h_2
import g.a0.a.m_2
import g.a0.a.r_2
import g.a0.a.u_2
import g.a0.a.y.b
import java.lang.reflect.Constructor
import k.v.b0

class PublishEditInputTextModelJsonAdapter(moshi: u_2) :
    h_2<PublishEditInputTextModel>() {

    private val options: m_2.a = m_2.a.a("text", "gravity")
    private val stringAdapter: h_2<String> =
        moshi.a(
            String::class.java, b0.a(), "text")
    private val intAdapter: h_2<Int> =
        moshi.a(
            Int::class.javaPrimitiveType, b0.a(), "gravity")

    @Volatile
    private var constructorRef: Constructor<PublishEditInputTextModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PublishEditInputTextModel)"
    }

    override fun a(reader: m_2): PublishEditInputTextModel {
        var text: String? = null
        // This placeholder is ignored by the constructor while bit 1 of mask0 is still set.
        var gravity = 0
        var mask0 = -1
        reader.o()
        while (reader.s()) {
            when (reader.a(options)) {
                -1 -> {
                    reader.C()
                    reader.D()
                }

                0 -> {
                    text =
                        (stringAdapter.a(reader) ?: throw b.b(
                            "text", "text", reader))
                    // Clearing bit 0 (mask0 and -2) records that "text" was read, so the
                    // constructor uses this value instead of the default.
                    mask0 = mask0 and -2
                }

                1 -> {
                    gravity =
                        (intAdapter.a(reader) ?: throw b.b(
                            "gravity", "gravity", reader))
                    // Clearing bit 1 (and -3) records "gravity". For example, input with only
                    // "text" leaves mask0 = -2, so gravity takes its default.
                    mask0 = mask0 and -3
                }
            }
        }
        reader.q()
        // Bits still set in mask0 mark properties that take their default value.
        val localConstructor: Constructor<PublishEditInputTextModel> =
            this.constructorRef ?: PublishEditInputTextModel::class.java.getDeclaredConstructor(
                String::class.java, Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                b.c)!!.also {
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

    override fun a(writer: r_2, value_:
    PublishEditInputTextModel?) {
        // A null model is never written, so nullable output needs the wrapped adapter named in the
        // message.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.o()
        writer.c("text")
        stringAdapter.a(writer, value_.text)
        writer.c("gravity")
        intAdapter.a(writer, value_.gravity)
        writer.r()
    }
}
