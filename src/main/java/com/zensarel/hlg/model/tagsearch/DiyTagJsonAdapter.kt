/*
 * Converts DiyTag to and from JSON directly with the reader and writer, so the Moshi instance
 * passed in is never used; match ranges are parsed in the same pass rather than by a separate
 * adapter.
 */
package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter of [DiyTag]; the match ranges are read and written inline as {"start", "end"}.
 */
class DiyTagJsonAdapter(
    @Suppress("UNUSED_PARAMETER") moshi: Moshi
) : JsonAdapter<DiyTag>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "subTitle", "indexList")
    private val rangeOptions: JsonReader.Options = JsonReader.Options.of("start", "end")

    override fun toString(): String = "GeneratedJsonAdapter(DiyTag)"

    override fun fromJson(reader: JsonReader): DiyTag {
        // These starting values copy the constructor defaults: an absent title or subTitle stays
        // "", while an explicit JSON null becomes null.
        var title: String? = ""
        var subTitle: String? = ""
        var indexList: List<DiyTag.MatchRange>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = readNullableString(reader)
                1 -> subTitle = readNullableString(reader)
                2 -> indexList = readRanges(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DiyTag(title = title, subTitle = subTitle, indexList = indexList)
    }

    /**
     * A null token is consumed as null; a number token comes back in its string form from
     * nextString, and any other token type throws.
     */
    private fun readNullableString(reader: JsonReader): String? =
        if (reader.peek() == JsonReader.Token.NULL) reader.nextNull<String>() else reader.nextString()

    private fun readRanges(reader: JsonReader): List<DiyTag.MatchRange>? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // indexList set to null yields null, while an empty array yields an empty list.
            return reader.nextNull<List<DiyTag.MatchRange>>()
        }
        val ranges = ArrayList<DiyTag.MatchRange>()
        reader.beginArray()
        while (reader.hasNext()) {
            // A range missing a key keeps these defaults: {"start":2} becomes MatchRange(2, -1),
            // and {} becomes MatchRange(0, -1).
            var start = 0
            var end = -1
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(rangeOptions)) {
                    // nextInt throws when the value cannot be read as an int; a repeated key keeps
                    // its last value.
                    0 -> start = reader.nextInt()
                    1 -> end = reader.nextInt()
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
            reader.endObject()
            ranges.add(DiyTag.MatchRange(start, end))
        }
        reader.endArray()
        return ranges
    }

    override fun toJson(writer: JsonWriter, value: DiyTag?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // value(String?) writes JSON null when the string is null.
        writer.name("title").value(value.title)
        writer.name("subTitle").value(value.subTitle)
        writer.name("indexList")
        val ranges = value.indexList
        if (ranges == null) {
            writer.nullValue()
        } else {
            writer.beginArray()
            for (range in ranges) {
                writer.beginObject()
                // The ints are widened to Long for JsonWriter's numeric overload, so each range is
                // written as {"start":n,"end":m}.
                writer.name("start").value(range.start.toLong())
                writer.name("end").value(range.end.toLong())
                writer.endObject()
            }
            writer.endArray()
        }
        writer.endObject()
    }
}
