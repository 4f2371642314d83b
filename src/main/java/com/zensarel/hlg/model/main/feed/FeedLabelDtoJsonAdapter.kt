/*
 * Converts FeedLabelDto to and from a JSON object with the keys labelType, labelName and
 * fontColor. fromJson walks the object once, matching names against options and decoding values
 * with an Int adapter and one String adapter shared by both text fields. It then calls the
 * constructor directly, since every field is required. toJson writes the same three keys in the
 * same order.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FeedLabelDtoJsonAdapter(moshi: Moshi) : JsonAdapter<FeedLabelDto>() {
    /**
     * Positions 0, 1 and 2 here are the branch numbers fromJson switches on.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("labelType", "labelName", "fontColor")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.java, emptySet(), "labelType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "labelName")

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedLabelDto)"
    }

    /**
     * Unknown keys are skipped with their values. A JSON null throws as soon as it is read, while
     * an absent key throws only after endObject.
     */
    override fun fromJson(reader: JsonReader): FeedLabelDto {
        var labelType: Int? = null
        var labelName: String? = null
        var fontColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> labelType =
                    this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelType",
                        "labelType", reader)
                1 -> labelName =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("labelName",
                        "labelName", reader)
                2 -> fontColor =
                    this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fontColor",
                        "fontColor", reader)
            }
        }
        reader.endObject()
        // No field has a default, so one missing key fails the whole object; for example, an input
        // holding only labelType 1 and labelName x throws for fontColor.
        return FeedLabelDto(
            labelType = labelType ?: throw Util.missingProperty("labelType", "labelType", reader),
            labelName = labelName ?: throw Util.missingProperty("labelName", "labelName", reader),
            fontColor = fontColor ?: throw Util.missingProperty("fontColor", "fontColor", reader)
        )
    }

    /**
     * A null value throws here, so callers that must write nulls wrap this adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: FeedLabelDto?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("labelType")
        this.intAdapter.toJson(writer, value.labelType)
        writer.name("labelName")
        this.stringAdapter.toJson(writer, value.labelName)
        writer.name("fontColor")
        this.stringAdapter.toJson(writer, value.fontColor)
        writer.endObject()
    }
}
