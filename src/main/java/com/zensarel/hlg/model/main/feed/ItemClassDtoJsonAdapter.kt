/*
 * Reads and writes ItemClassDto as a JSON object with the string keys "tabId" and "tabName", using
 * one String adapter from Moshi for both fields. fromJson matches names against options, skips
 * unknown keys together with their values, and builds the DTO only after endObject. toJson emits
 * both keys in a fixed order.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ItemClassDtoJsonAdapter(moshi: Moshi) : JsonAdapter<ItemClassDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tabId", "tabName")
    
    /**
     * Both fields have the same type, so fromJson and toJson pass tabId and tabName through this
     * single adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "tabId")
    
    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("ItemClassDto").append(')')
    }
    
    override fun fromJson(reader: JsonReader): ItemClassDto {
        reader.beginObject()
        var tabId: String? = null
        var tabName: String? = null
        while (reader.hasNext()) {
            // Index 0 means tabId, 1 means tabName and -1 means a key not in options.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tabId = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("tabId", "tabId",
                            reader)
                }
                1 -> {
                    // A key whose value is null throws unexpectedNull here. This is a separate
                    // error from an absent key, which is caught only after endObject.
                    tabName = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("tabName", "tabName",
                            reader)
                }
                else -> {
                }
            }
        }
        reader.endObject()
        // Example: {"tabId":"a","extra":1} skips extra, leaves tabName null and throws
        // missingProperty for tabName.
        var result: ItemClassDto = ItemClassDto(
            tabId = tabId ?:
                    throw Util.missingProperty("tabId", "tabId",
                    reader),
            tabName = tabName ?:
                    throw Util.missingProperty("tabName", "tabName",
                    reader)
        )
        return result
    }
    
    override fun toJson(writer: JsonWriter, value_: ItemClassDto?) {
        // A null DTO is refused; to write null, callers wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tabId")
        stringAdapter.toJson(writer, value_.tabId)
        writer.name("tabName")
        stringAdapter.toJson(writer, value_.tabName)
        writer.endObject()
    }
}
