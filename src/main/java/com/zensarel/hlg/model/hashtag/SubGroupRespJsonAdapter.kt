/*
 * Converts SubGroupResp to and from a JSON object with the keys hashtagList, hasMore and pageNo.
 * Each value is handed to a child adapter that is taken from the Moshi instance at construction.
 * Reading accepts the keys in any order and stores them in three nullable locals. The object is
 * built only once all three are present and non-null. Writing emits the keys in a fixed order.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class SubGroupRespJsonAdapter(moshi: Moshi) : JsonAdapter<SubGroupResp>() {
    /**
     * The position of each name here is the when branch it selects in fromJson: 0 is hashtagList,
     * 1 is hasMore and 2 is pageNo, so reordering these breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hashtagList", "hasMore",
        "pageNo")

    /**
     * The JSON key is hashtagList with a lowercase t, while the property is hashTagList; error
     * messages quote both spellings.
     */
    private val listOfHashTagAdapter: JsonAdapter<List<HashTag>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HashTag::class.java), emptySet(),
        "hashTagList")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "hasMore")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "pageNo")

    /**
     * The capacity of 34 is the length of "GeneratedJsonAdapter(SubGroupResp)": 21 + 12 + 1.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("SubGroupResp").append(')')
    }

    public override fun fromJson(reader: JsonReader): SubGroupResp {
        var hashTagList: List<HashTag>? = null
        var hasMore: Boolean? = null
        var pageNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, each later value overwrites the earlier one, so the last one
                // wins; an explicit JSON null fails here at once.
                0 -> hashTagList = listOfHashTagAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("hashTagList", "hashtagList", reader)
                1 -> hasMore = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("hasMore", "hasMore", reader)
                2 -> pageNo = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("pageNo", "pageNo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key absent from the input is reported as missing
        // rather than as null.
        return SubGroupResp(
            hashTagList = hashTagList ?: throw Util.missingProperty("hashTagList", "hashtagList",
                    reader),
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
            pageNo = pageNo ?: throw Util.missingProperty("pageNo", "pageNo", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value: SubGroupResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hashtagList")
        listOfHashTagAdapter.toJson(writer, value.hashTagList)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.name("pageNo")
        stringAdapter.toJson(writer, value.pageNo)
        writer.endObject()
    }
}
