/*
 * Reads and writes SplashConfig with Moshi's streaming API, matching the keys duration and
 * showCount by index. Values collect in nullable locals, so a later duplicate key overwrites an
 * earlier one. A JSON null is rejected as it is read, and an absent key is rejected after the
 * object closes.
 */
package com.zensarel.hlg.model.splash

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SplashConfigJsonAdapter(moshi: Moshi) : JsonAdapter<SplashConfig>() {

    private val options: JsonReader.Options = JsonReader.Options.of("duration", "showCount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "duration")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "showCount")

    override fun toString(): String = "GeneratedJsonAdapter(SplashConfig)"

    override fun fromJson(reader: JsonReader): SplashConfig {
        var duration: Long? = null
        var showCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"duration":3000,"showCount":2} sets duration in branch 0 and showCount
                // in branch 1, giving SplashConfig(3000, 2).
                0 -> duration = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("duration", "duration", reader)
                1 -> showCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showCount", "showCount", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both checks run only after endObject, so an object that lacks showCount is read to its
        // end before the missing-property error is thrown.
        return SplashConfig(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            showCount = showCount ?: throw Util.missingProperty("showCount", "showCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SplashConfig?) {
        // A null value is refused here instead of being written as JSON null; callers that need
        // nullable output must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        longAdapter.toJson(writer, value.duration)
        writer.name("showCount")
        intAdapter.toJson(writer, value.showCount)
        writer.endObject()
    }
}
