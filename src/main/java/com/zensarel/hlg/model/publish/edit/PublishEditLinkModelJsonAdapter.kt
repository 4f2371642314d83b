/*
 * Converts PublishEditLinkModel to and from a JSON object keyed "imageInfo", "desc" and "url".
 * Reading matches each name against a fixed options table, keeps each value in a local and clears
 * one bit of mask0 per key seen. A constructor found by reflection then applies the class defaults
 * for every key whose bit is still set. One string adapter serves both desc and url, and writing
 * emits all three keys in the same order.
 */
package com.zensarel.hlg.model.publish.edit

import com.zensarel.hlg.model.media.ImageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PublishEditLinkModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<PublishEditLinkModel>() {

    private val options: JsonReader.Options = JsonReader.Options.of("imageInfo", "desc", "url")
    private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> =
        moshi.adapter(
            ImageInfo::class.java, emptySet(), "icon")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java, emptySet(), "desc")

    /**
     * Cached after the first read; a concurrent first read only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PublishEditLinkModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(PublishEditLinkModel)"
    }

    override fun fromJson(reader: JsonReader): PublishEditLinkModel {
        var icon: ImageInfo? = null
        var desc: String? = null
        var url: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is accepted here and stored as a null icon, unlike desc and url,
                    // which throw on null.
                    icon = nullableImageInfoAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    desc =
                        (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "desc", "desc", reader))
                    mask0 = mask0 and -3
                }

                2 -> {
                    url =
                        (stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader))
                    // -5 clears bit 2, just as -2 and -3 clear bits 0 and 1.
                    mask0 = mask0 and -5
                }
            }
        }
        reader.endObject()
        // Bits still set in mask0 mark properties that take their default value.
        val localConstructor: Constructor<PublishEditLinkModel> =
            this.constructorRef ?: PublishEditLinkModel::class.java.getDeclaredConstructor(
                ImageInfo::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)!!.also {
                this.constructorRef = it }
        // For {"url":"u"} mask0 is -5, which leaves bits 0 and 1 set, so icon becomes null and
        // desc becomes "" from the defaults.
        return localConstructor.newInstance(
            icon,
            desc,
            url,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_:
    PublishEditLinkModel?) {
        if (value_ == null) {
            // Null models are refused; wrap the adapter with nullSafe() to write null.
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("imageInfo")
        nullableImageInfoAdapter.toJson(writer, value_.icon)
        writer.name("desc")
        stringAdapter.toJson(writer, value_.desc)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
