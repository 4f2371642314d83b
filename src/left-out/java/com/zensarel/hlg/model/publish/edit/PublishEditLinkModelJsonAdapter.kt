package com.zensarel.hlg.model.publish.edit

import com.zensarel.hlg.model.media.ImageInfo
import g.a0.a.h_2
import g.a0.a.m_2
import g.a0.a.r_2
import g.a0.a.u_2
import g.a0.a.y.b
import java.lang.reflect.Constructor
import k.v.b0

class PublishEditLinkModelJsonAdapter(moshi: u_2) :
    h_2<PublishEditLinkModel>() {

    private val options: m_2.a = m_2.a.a("imageInfo", "desc", "url")
    private val nullableImageInfoAdapter: h_2<ImageInfo?> =
        moshi.a(
            ImageInfo::class.java, b0.a(), "icon")
    private val stringAdapter: h_2<String> =
        moshi.a(
            String::class.java, b0.a(), "desc")

    @Volatile
    private var constructorRef: Constructor<PublishEditLinkModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PublishEditLinkModel)"
    }

    override fun a(reader: m_2): PublishEditLinkModel {
        var icon: ImageInfo? = null
        var desc: String? = null
        var url: String? = null
        var mask0 = -1
        reader.o()
        while (reader.s()) {
            when (reader.a(options)) {
                -1 -> {
                    reader.C()
                    reader.D()
                }

                0 -> {
                    // Unlike desc and url, a null icon is accepted. Bit 0 is still cleared, so an
                    // explicit null replaces the default.
                    icon = nullableImageInfoAdapter.a(reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    desc =
                        (stringAdapter.a(reader) ?: throw b.b(
                            "desc", "desc", reader))
                    // desc clears bit 1 (and -3) and url clears bit 2 (and -5). For example, input
                    // with only "url" leaves mask0 = -5, so icon and desc take their defaults.
                    mask0 = mask0 and -3
                }

                2 -> {
                    url =
                        (stringAdapter.a(reader) ?: throw b.b("url", "url", reader))
                    mask0 = mask0 and -5
                }
            }
        }
        reader.q()
        // Bits still set in mask0 mark properties that take their default value.
        val localConstructor: Constructor<PublishEditLinkModel> =
            this.constructorRef ?: PublishEditLinkModel::class.java.getDeclaredConstructor(
                ImageInfo::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, b.c)!!.also {
                // The constructor is looked up once and cached. A concurrent first lookup only
                // repeats the same work.
                this.constructorRef = it }
        // The trailing null fills the final b.c parameter of the constructor looked up above.
        return localConstructor.newInstance(
            icon,
            desc,
            url,
            mask0,
            null
        )
    }

    override fun a(writer: r_2, value_:
    PublishEditLinkModel?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.o()
        writer.c("imageInfo")
        // The "imageInfo" key is written even when icon is null.
        nullableImageInfoAdapter.a(writer, value_.icon)
        writer.c("desc")
        stringAdapter.a(writer, value_.desc)
        writer.c("url")
        stringAdapter.a(writer, value_.url)
        writer.r()
    }
}
