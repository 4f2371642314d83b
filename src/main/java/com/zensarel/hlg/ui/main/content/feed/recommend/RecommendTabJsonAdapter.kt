/*
 * Reads and writes RecommendTab as a JSON object with two required string fields, "id" and
 * "label", through Moshi.
 */
package com.zensarel.hlg.ui.main.content.feed.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendTabJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendTab>() {
    /**
     * The index order here (0 for id, 1 for label) has to match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label")

    /**
     * A single String adapter serves both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "id")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("RecommendTab")
        append(')')
    }

    override fun fromJson(reader: JsonReader): RecommendTab {
        var id: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for either field throws at once, rather than being treated
                // as absent.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> label = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("label", "label", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, so {"id":"a","label":"b","x":1} yields
                    // RecommendTab("a", "b"). If a key appears twice, the last value wins.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty, naming the field.
        return RecommendTab(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                label = label ?: throw Util.missingProperty("label", "label", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RecommendTab?) {
        // A null value is refused here, so nullable writes need nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.endObject()
    }
}
