/*
 * Converts between JSON objects and UrlResp. fromJson keeps "url", skips unknown names and records
 * in a bit mask whether url was present. It then calls UrlResp's synthetic defaults constructor,
 * found once by reflection and cached, so an absent url takes its declared default. toJson always
 * writes url.
 */
package com.zensarel.hlg.model.beta

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UrlRespJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UrlResp>() {
    /**
     * Volatile so a constructor found on one thread is seen by others; a race only repeats the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<UrlResp>? = null

    private val options: JsonReader.Options = JsonReader.Options.of(
        "url",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "url",
    )

    /**
     * Capacity 29 is exactly the length of "GeneratedJsonAdapter(UrlResp)".
     */
    public override fun toString(): String = StringBuilder(29).append("GeneratedJsonAdapter").append('(').append("UrlResp")
        .append(')').toString()

    public override fun fromJson(reader: JsonReader): UrlResp {
        reader.beginObject()

        // Each set bit marks a constructor parameter still to be defaulted; -1 starts with every
        // bit set.
        var mask: Int = -1
        var url: String? = null

        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "url",
                        "url",
                        reader,
                    )
                    // Clearing bit 0 marks url as supplied. For {"url":"a"} the mask becomes -2
                    // and "a" is used; for {} it stays -1 and url becomes "".
                    mask = mask and 0xfffffffe.toInt()
                }
            }
        }

        reader.endObject()

        // The synthetic default-arguments constructor fills in the fields whose mask bit is still set
        var constructorRef: Constructor<UrlResp>? = this.constructorRef
        if(constructorRef == null) {
            // The parameters are url, the int mask, and the marker type Kotlin adds to tell this
            // constructor apart from the primary one.
            constructorRef = UrlResp::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructorRef
        }

        return constructorRef!!.newInstance(
        url,
        mask,
        null
        )
    }

    public override fun toJson(writer: JsonWriter, value: UrlResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("url")
        stringAdapter.toJson(writer, value.url)

        writer.endObject()
    }
}
