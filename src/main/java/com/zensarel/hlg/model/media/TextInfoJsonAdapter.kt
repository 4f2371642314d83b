/*
 * Reads and writes TextInfo as a JSON object with a string "text" and an integer "gravity".
 * fromJson matches the object's keys against the options table, stores matches in nullable locals
 * and skips unknown keys, then requires both values before constructing. toJson writes the two
 * keys in order and rejects a null value.
 */
package com.zensarel.hlg.model.media

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TextInfoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TextInfo>() {
    @JvmField val options: JsonReader.Options = JsonReader.Options.of("text", "gravity")
    @JvmField val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")
    @JvmField val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "gravity")

    override fun toString(): String {
        // Capacity 30 is the exact length of "GeneratedJsonAdapter(TextInfo)": 21 + 8 + 1
        // characters.
        return buildString(30) {
            append("GeneratedJsonAdapter(").append("TextInfo").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): TextInfo {
        reader.beginObject()
        var text: String? = null
        var gravity: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                1 -> gravity = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("gravity", "gravity", reader)
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value are skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TextInfo(
            text = text ?: throw Util.missingProperty("text", "text", reader),
            gravity = gravity ?: throw Util.missingProperty("gravity", "gravity", reader))
    }

    override fun toJson(writer: JsonWriter, textInfo: TextInfo?) {
        // Nullable values reach this adapter only through a nullSafe() wrapper, which handles null
        // before this method runs.
        if (textInfo == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, textInfo.text)
        writer.name("gravity")
        intAdapter.toJson(writer, textInfo.gravity)
        writer.endObject()
    }
}
