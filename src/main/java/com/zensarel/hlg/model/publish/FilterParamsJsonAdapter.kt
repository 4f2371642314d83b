/*
 * Reads and writes FilterParams as a JSON object. fromJson walks the keys and dispatches by index
 * in the options table to a shared string or int adapter, then builds the object once the JSON
 * object closes. toJson writes all six keys in table order. A JSON null for any property throws,
 * whereas a missing key keeps its default.
 */
package com.zensarel.hlg.model.publish

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FilterParamsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FilterParams>() {
    /**
     * The positions here, 0 to 5, are the branch numbers fromJson switches on, so reordering this
     * list requires reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filterName",
        "resourceName", "resource", "icon", "priority", "dimension")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "priority")

    override fun toString(): String = "GeneratedJsonAdapter(FilterParams)"

    override fun fromJson(reader: JsonReader): FilterParams {
        var name: String? = null
        var resourceName: String? = null
        var resource: String? = null
        var icon: String? = null
        // The ints start at the class default of 0, so an absent priority or dimension needs no
        // null fallback at construction.
        var priority: Int = 0
        var dimension: Int = 0
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected for every property, unlike absence:
                // {"icon":null} throws, while {"resource":"r"} yields name "", priority 0 and
                // resource "r".
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "filterName",  reader)

                1 -> resourceName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("resourceName", "resourceName", reader)

                2 -> resource = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("resource", "resource", reader)

                3 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                    "icon", reader)

                4 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                    "priority", reader)

                5 -> dimension = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("dimension", "dimension", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent string properties fall back to the class defaults.
        return FilterParams(
            name = name ?: "",
            resourceName = resourceName ?: "",
            resource = resource ?: "",
            icon = icon ?: "",
            priority = priority,
            dimension = dimension
        )
    }

    override fun toJson(writer: JsonWriter, value: FilterParams?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key written is "filterName", not the property name, matching options index 0 so the
        // output reads back through fromJson.
        writer.name("filterName")
        stringAdapter.toJson(writer, value.name)
        writer.name("resourceName")
        stringAdapter.toJson(writer, value.resourceName)
        writer.name("resource")
        stringAdapter.toJson(writer, value.resource)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("priority")
        intAdapter.toJson(writer, value.priority)
        writer.name("dimension")
        intAdapter.toJson(writer, value.dimension)
        writer.endObject()
    }
}
