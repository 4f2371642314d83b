/*
 * Converts LocationHistory to and from a JSON object with the single key historyList. The list
 * itself goes through a Moshi adapter for a MutableList of LocationItem. Reading fills a local
 * while skipping unknown keys, then builds the object after the closing brace. Writing always
 * emits the one key.
 */
package com.zensarel.hlg.model.poi

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class LocationHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<LocationHistory>() {
    private val options: JsonReader.Options = JsonReader.Options.of("historyList")

    private val mutableListOfLocationItemAdapter: JsonAdapter<MutableList<LocationItem>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java,
            LocationItem::class.java), emptySet(), "historyList")

    /**
     * Capacity 37 is the exact length of GeneratedJsonAdapter(LocationHistory): 21 + 15 + 1
     * characters.
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("LocationHistory").append(')') }

    public override fun fromJson(reader: JsonReader): LocationHistory {
        var historyList: MutableList<LocationItem>? = null
        reader.beginObject()
        @Suppress("NAME_SHADOWING") while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails here, while an absent key fails
                // only after the loop. If the key repeats, the last value wins.
                0 -> historyList = mutableListOfLocationItemAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("historyList", "historyList", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key check comes after endObject, so the whole object is consumed before
        // missingProperty is thrown.
        return LocationHistory(
            historyList = historyList ?:
                    throw Util.missingProperty("historyList", "historyList", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: LocationHistory?) {
        if (value == null) {
            throw NullPointerException(
                    "value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("historyList")
        mutableListOfLocationItemAdapter.toJson(writer, value.historyList)
        writer.endObject()
    }
}
