/*
 * Maps PriorityModel to and from a JSON object with priorityId and priorityName, and both fields
 * share one nullable String adapter. fromJson reads keys in any order, skips unknown ones and
 * clears one mask bit per field it reads. The mask tells the cached synthetic constructor which
 * fields fall back to their empty-string defaults. toJson writes both keys in a fixed order.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PriorityModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PriorityModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("priorityId",
            "priorityName")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "priorityId")

    @Volatile
    private var constructorRef: Constructor<PriorityModel>? = null

    override fun toString(): String {
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("PriorityModel").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): PriorityModel {
        reader.beginObject()
        var priorityId: String? = null
        var priorityName: String? = null
        // Example: {"priorityName":"High"} clears only bit 1 and leaves mask0 at -3, so priorityId
        // takes its default "" while priorityName is "High".
        var mask0 = -1
        while (reader.hasNext()) {
            // A key repeated in the input is read again, and its last value wins.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName()
                    reader.skipValue() }

                0 -> {
                    priorityId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    priorityName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // The lookup's parameter list must match the two String properties in order, followed by
        // the mask and the marker.
        val localConstructor = this.constructorRef ?:
                PriorityModel::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        return localConstructor.newInstance(priorityId, priorityName, mask0, null)
    }

    override fun toJson(writer: JsonWriter, model: PriorityModel?) {
        if (model == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("priorityId")
        nullableStringAdapter.toJson(writer, model.priorityId)
        writer.name("priorityName")
        nullableStringAdapter.toJson(writer, model.priorityName)
        writer.endObject()
    }
}
