/*
 * Converts SearchWorkResp to and from a JSON object keyed hasMore, items and pageNo, through one
 * Moshi delegate adapter per field type fetched once in the constructor. Reading gathers each
 * known key into a nullable local, skips any other key, and builds the object only after the
 * closing brace. So a missing key fails at the end, while a JSON null fails as soon as it is read.
 * Writing emits all three keys in a fixed order and refuses a null value.
 */
package com.zensarel.hlg.model.search

import com.zensarel.hlg.model.main.feed.Feed
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchWorkRespJsonAdapter(moshi: Moshi) : JsonAdapter<SearchWorkResp>() {
    /**
     * The position of each name in this list is the index selectName returns in fromJson, so a new
     * key must be appended and given its own when branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasMore", "items", "pageNo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
            "hasMore")

    private val listOfFeedAdapter: JsonAdapter<List<Feed>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Feed::class.java), emptySet(), "items")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "pageNo")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchWorkResp").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchWorkResp {
        var hasMore: Boolean? = null
        var items: List<Feed>? = null
        var pageNo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name yields -1 and stays unread, which is why skipName runs before
            // skipValue. A key repeated in the input simply overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore", "hasMore",
                        reader)
                1 -> items = listOfFeedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                2 -> pageNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pageNo", "pageNo", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchWorkResp(
        hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
                items = items ?: throw Util.missingProperty("items", "items", reader),
                pageNo = pageNo ?: throw Util.missingProperty("pageNo", "pageNo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchWorkResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.name("items")
        listOfFeedAdapter.toJson(writer, value.items)
        writer.name("pageNo")
        stringAdapter.toJson(writer, value.pageNo)
        writer.endObject()
    }
}
