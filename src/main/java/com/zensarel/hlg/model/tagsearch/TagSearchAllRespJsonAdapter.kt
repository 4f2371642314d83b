/*
 * Reads and writes a TagSearchAllResp with Moshi's streaming reader and writer. fromJson walks the
 * object's keys against the options table and hands the "results" value to a list adapter that is
 * built once from the Moshi instance. toJson writes the same key back through that adapter.
 */
package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter of [TagSearchAllResp]; a missing or null "results" stays null.
 */
class TagSearchAllRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagSearchAllResp>() {

    /**
     * Index 0 is "results"; selectName returns that index on a match and -1 for any other key, and
     * the when below relies on both values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    private val nullableListOfResultAdapter: JsonAdapter<List<TagSearchResultList>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, TagSearchResultList::class.java),
            emptySet(), "results"
        )

    override fun toString(): String = "GeneratedJsonAdapter(TagSearchAllResp)"

    override fun fromJson(reader: JsonReader): TagSearchAllResp {
        var results: List<TagSearchResultList>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "results" key overwrites the earlier value, so the last one wins.
                0 -> results = nullableListOfResultAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and the value of an unknown key are skipped, so extra fields
                    // do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TagSearchAllResp(results = results)
    }

    override fun toJson(writer: JsonWriter, value: TagSearchAllResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        // The key is always written, even when results is null.
        nullableListOfResultAdapter.toJson(writer, value.results)
        writer.endObject()
    }
}
