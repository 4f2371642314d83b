/*
 * Converts between JSON objects and FollowRecommendUserResp with Moshi, reading the two flags, the
 * request id and the list of recommended authors, all of which are required and non-null. fromJson
 * gathers values in nullable locals while reading keys in any order. It builds the response only
 * after endObject, so a missing key throws after the object is consumed. toJson writes the keys
 * back in a fixed order with the same adapters.
 */
package com.zensarel.hlg.model.follow

import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FollowRecommendUserRespJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FollowRecommendUserResp>() {

    /**
     * Positions 0 to 3 here match the when cases in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasMore",
            "showItems",
            "requestId",
            "authors")

    /**
     * This adapter is reused for both hasMore and showItems.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasMore")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "requestId")

    /**
     * Each element goes through the adapter Moshi supplies for FollowRecommend, so one bad author
     * entry fails the whole response.
     */
    private val listOfFollowRecommendAdapter: JsonAdapter<List<FollowRecommend>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FollowRecommend::class.java),
            emptySet(), "authors")

    /**
     * 45 is the exact length: 21 characters of prefix, 23 of the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("FollowRecommendUserResp").append(')') }

    @Suppress("UNUSED_EXPRESSION")
    override fun fromJson(reader: JsonReader): FollowRecommendUserResp {
        reader.beginObject()
        // Boxed nulls mark keys not yet seen, because false and 0 are valid values and cannot
        // serve as markers.
        var hasMore: Boolean? = null
        var showItems: Boolean? = null
        var requestId: Int? = null
        var authors: List<FollowRecommend>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            -1 -> { // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            0 -> {
                hasMore = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("hasMore", "hasMore", reader)}
            1 -> {
                showItems = booleanAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("showItems", "showItems", reader)}
            2 -> {
                // A JSON null here throws rather than defaulting to 0.
                requestId = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("requestId", "requestId", reader)}
            3 -> {
                authors = listOfFollowRecommendAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("authors", "authors", reader)
            }
}        }
        reader.endObject()
        return FollowRecommendUserResp(
            hasMore = hasMore ?:
                throw Util.missingProperty("hasMore", "hasMore", reader),
                showItems = showItems ?:
                throw Util.missingProperty("showItems", "showItems", reader),
                requestId = requestId ?:
                throw Util.missingProperty("requestId", "requestId", reader),
                authors = authors ?:
                throw Util.missingProperty("authors", "authors", reader),
                )
    }

    override fun toJson(writer: JsonWriter, value_: FollowRecommendUserResp?) {
        // Null input is refused; a caller that needs to write null must wrap this adapter with
        // nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("showItems")
        booleanAdapter.toJson(writer, value_.showItems)
        writer.name("requestId")
        intAdapter.toJson(writer, value_.requestId)
        writer.name("authors")
        listOfFollowRecommendAdapter.toJson(writer, value_.authors)
        writer.endObject()
    }
}
