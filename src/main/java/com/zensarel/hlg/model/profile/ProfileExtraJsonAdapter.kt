/*
 * Converts ProfileExtra to and from a JSON object with Moshi. fromJson matches each key against
 * the options table and reads matched values through one shared nullable string adapter, skipping
 * any other key. toJson always writes both keys in a fixed order.
 */
package com.zensarel.hlg.model.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProfileExtraJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileExtra>() {
    /**
     * selectName returns 0 for "social" and 1 for "school", so fromJson's branch index must match
     * this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("social", "school")
    /**
     * One adapter serves both properties because both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "social")

    override fun toString(): String = "GeneratedJsonAdapter(ProfileExtra)"

    override fun fromJson(reader: JsonReader): ProfileExtra {
        // Locals start null, so an absent key yields null; if a key repeats, the later value
        // overwrites the earlier one.
        var social: String? = null
        var school: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> social = nullableStringAdapter.fromJson(reader)
                1 -> school = nullableStringAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return ProfileExtra(social, school)
    }

    override fun toJson(writer: JsonWriter, value: ProfileExtra?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("social")
        // Null properties go through as JSON null values, so whether the key appears follows the
        // writer's null-handling setting.
        nullableStringAdapter.toJson(writer, value.social)
        writer.name("school")
        nullableStringAdapter.toJson(writer, value.school)
        writer.endObject()
    }
}
