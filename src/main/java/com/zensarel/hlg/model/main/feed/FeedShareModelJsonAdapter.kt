/*
 * Converts FeedShareModel to and from a JSON object for Moshi, passing each number to an Int or
 * Long adapter fetched from the Moshi instance at construction. Reading accepts keys in any order,
 * skips unknown ones, and builds the model only after the object is closed. Writing emits all
 * three keys in a fixed order.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedShareModelJsonAdapter(moshi: Moshi) : JsonAdapter<FeedShareModel>() {
    /**
     * selectName returns a key's position in this list, so its order must match the 0, 1 and 2
     * branches in fromJson.
     */
    private val options: Options = Options.of("iconLoop", "startTime", "panelLoop")

    /**
     * Shared by iconLoop and panelLoop, since both are Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "iconLoop")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "startTime")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FeedShareModel").append(')')
    }

    /**
     * Nullable locals keep a key that never appeared apart from one that did. A JSON null for a
     * known key throws at once, while an absent key throws only after the whole object is read.
     */
    override fun fromJson(reader: JsonReader): FeedShareModel {
        var iconLoop: Int? = null
        var startTime: Long? = null
        var panelLoop: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice is read again, so the later value replaces the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> iconLoop = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconLoop",
                        "iconLoop", reader)
                1 -> startTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startTime",
                        "startTime", reader)
                2 -> panelLoop = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("panelLoop",
                        "panelLoop", reader)
            }
        }
        reader.endObject()
        // Example: {"iconLoop":1,"panelLoop":2} reaches here with startTime still null and fails
        // with a missing-property error for startTime.
        return FeedShareModel(
                iconLoop = iconLoop ?: throw Util.missingProperty("iconLoop", "iconLoop", reader),
                startTime = startTime ?: throw Util.missingProperty("startTime", "startTime", reader),
                panelLoop = panelLoop ?: throw Util.missingProperty("panelLoop", "panelLoop", reader)
        )
    }

    /**
     * Always writes iconLoop, startTime, panelLoop in that order, and never writes a null inside
     * the object because every field is non-null.
     */
    override fun toJson(writer: JsonWriter, value: FeedShareModel?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iconLoop")
        intAdapter.toJson(writer, value.iconLoop)
        writer.name("startTime")
        longAdapter.toJson(writer, value.startTime)
        writer.name("panelLoop")
        intAdapter.toJson(writer, value.panelLoop)
        writer.endObject()
    }
}
