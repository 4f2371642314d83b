/*
 * Converts InvitationInfoIndexDto to and from a JSON object with the keys "show" and "count",
 * handing each value to a Boolean or Int adapter taken from the Moshi instance. fromJson collects
 * both fields while walking the object and builds the DTO only after the object is closed. toJson
 * writes the two keys back in a fixed order.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class InvitationInfoIndexDtoJsonAdapter(moshi: Moshi) : JsonAdapter<InvitationInfoIndexDto>() {
    /**
     * selectName returns index 0 for "show", 1 for "count" and -1 for any other key, and the when
     * below branches on that number.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show", "count")
    
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "show")
    
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "count")
    
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("InvitationInfoIndexDto").append(')')
    }
    
    override fun fromJson(reader: JsonReader): InvitationInfoIndexDto {
        reader.beginObject()
        // Both locals start as null, so a local still null after the loop means its key never
        // appeared, and that is reported as a missing property, not a null value.
        var show: Boolean? = null
        var count: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for show fails here at once; if the key appears twice,
                    // the later value overwrites the earlier one.
                    show = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("show", "show",
                            reader)
                }
                1 -> {
                    count = intAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("count", "count",
                            reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Construction waits until endObject, so a missing key is reported only after the whole
        // object is consumed. For example, {"show":true} reaches this point with count still null
        // and throws missingProperty for count.
        var result: InvitationInfoIndexDto = InvitationInfoIndexDto(
            show = show ?:
                    throw Util.missingProperty("show", "show",
                    reader),
            count = count ?:
                    throw Util.missingProperty("count", "count",
                    reader)
        )
        return result
    }
    
    override fun toJson(writer: JsonWriter, value_: InvitationInfoIndexDto?) {
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("show")
        booleanAdapter.toJson(writer, value_.show)
        writer.name("count")
        intAdapter.toJson(writer, value_.count)
        writer.endObject()
    }
}
