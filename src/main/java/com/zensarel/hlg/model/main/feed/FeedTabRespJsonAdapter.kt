/*
 * Converts FeedTabResp to and from a JSON object for Moshi, using a List<MainContainerTab> adapter
 * built from a parameterized type and a String adapter. Unknown keys are skipped, a JSON null in
 * either known key fails at once, and a missing key fails after the object closes. Writing emits
 * tabList, then selectedId.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.main.MainContainerTab

class FeedTabRespJsonAdapter(moshi: Moshi) : JsonAdapter<FeedTabResp>() {
    /**
     * Index 0 maps to tabList and 1 to selectedId in fromJson, so reordering this list breaks
     * parsing.
     */
    private val options: Options = Options.of("tabList", "selectedId")

    /**
     * The parameterized type keeps the element type, so Moshi supplies an adapter for a list of
     * MainContainerTab rather than a raw List.
     */
    private val listOfMainContainerTabAdapter: JsonAdapter<List<MainContainerTab>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, MainContainerTab::class.java),
            emptySet(), "tabList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "selectedId")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("FeedTabResp").append(')')
    }

    override fun fromJson(reader: JsonReader): FeedTabResp {
        var tabList: List<MainContainerTab>? = null
        var selectedId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means no match, and then both the name and its whole value, nested or not, are
            // skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An empty array is accepted and gives an empty list; only a JSON null here
                // throws.
                0 -> tabList = listOfMainContainerTabAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tabList",
                        "tabList", reader)
                1 -> selectedId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("selectedId",
                        "selectedId", reader)
            }
        }
        reader.endObject()
        // Example: {"tabList":[]} leaves selectedId null, so construction stops with a
        // missing-property error for selectedId.
        return FeedTabResp(
                tabList = tabList ?: throw Util.missingProperty("tabList", "tabList", reader),
                selectedId = selectedId ?: throw Util.missingProperty("selectedId", "selectedId",
                        reader)
        )
    }

    /**
     * selectedId is written as its current value, including any change made to the var after
     * parsing.
     */
    override fun toJson(writer: JsonWriter, value: FeedTabResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tabList")
        listOfMainContainerTabAdapter.toJson(writer, value.tabList)
        writer.name("selectedId")
        stringAdapter.toJson(writer, value.selectedId)
        writer.endObject()
    }
}
