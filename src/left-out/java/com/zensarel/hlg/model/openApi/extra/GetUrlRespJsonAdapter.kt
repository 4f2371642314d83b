package com.zensarel.hlg.model.openApi.extra

import com.squareup.moshi.JsonReader
import g.D.a.F
import g.D.a.L
import g.D.a.a.b_2
import g.D.a.y
import java.lang.reflect.Constructor

class GetUrlRespJsonAdapter(moshi: L): y<GetUrlResp>() {
    /**
     * The index of each name is the number the when branches match on, so reordering names means
     * renumbering branches.
     */
    private val options: JsonReader.a_2 = JsonReader.a_2.a("url")

    private val nullableStringAdapter: y<String?> = moshi.a(String::class.java, emptySet(), "url")

    public override fun toString(): String {
        // Capacity 32 is the exact length: 21 for "GeneratedJsonAdapter(", 10 for "GetUrlResp" and
        // 1 for ")".
        return StringBuilder(32).append("GeneratedJsonAdapter(").append("GetUrlResp").append(')').toString() 
    }

    public override fun a(reader: JsonReader): GetUrlResp {
        // Each set bit tells the default-argument constructor to use the declared default, so -1
        // means every default.
        var mask0 = -1
        reader.o()
        var url: String? = null
        while (reader.s()) {
            when (reader.a(options)) {
                -1 -> {
                    // Keys outside options assign nothing, so unknown fields do not affect the
                    // result.
                    reader.B()
                    reader.C()
                }
                0 -> {
                    url = nullableStringAdapter.a(reader)
                    // Clearing bit 0 marks url as supplied. {"url":null} gives null, while {}
                    // leaves the mask at -1 and url at "".
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
            }
        }
        reader.q()

        // The reflective lookup is cached, and concurrent first calls only repeat it. The
        // parameters are url, the mask, and a trailing b_2.c passed as null.
        val localConstructor: Constructor<GetUrlResp> = this.constructorRef ?:
                GetUrlResp::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, b_2.c)
                    .also { this.constructorRef = it }
        return localConstructor.newInstance(
            url,
            mask0,
            null
        )
    }

    public override fun a(writer: F, value: GetUrlResp?) {
        // A null top-level value is rejected, and the message points callers to nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.o()
        writer.b("url")
        nullableStringAdapter.a(writer, value.url)
        writer.r()
    }

    @Volatile
    private var constructorRef: Constructor<GetUrlResp>? = null
}
