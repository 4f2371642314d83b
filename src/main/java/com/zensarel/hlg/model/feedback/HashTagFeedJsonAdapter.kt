/*
 * Converts HashTagFeed to and from a JSON object through Moshi. Each key is matched by its index
 * against options, and each value goes to a child adapter created once in the constructor. The
 * object is built only after endObject. hashtagIndexDto and dataList are required, while the other
 * three fields fall back to defaults when their keys are absent.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.main.feed.Feed

class HashTagFeedJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagFeed>() {

    /**
     * Indices 0 to 4 here are the branch numbers in fromJson, so both must stay in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "hashtagIndexDto",
            "dataList",
            "hasMore",
            "requestId",
            "title"
        )

    private val hashTagIndexDtoAdapter: JsonAdapter<HashTagIndexDto> =
        moshi.adapter(HashTagIndexDto::class.java, emptySet(), "hashTagIndexDto")

    private val mutableListOfFeedAdapter: JsonAdapter<MutableList<Feed>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Feed::class.java), emptySet(), "dataList")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "hasMore")

    /**
     * Used for both requestId and title; only title may be null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "requestId")

    /**
     * 33 is the exact length of the result: 21 for the prefix, 11 for HashTagFeed and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
            append("GeneratedJsonAdapter(").append("HashTagFeed").append(')')
        }

    override fun fromJson(reader: JsonReader): HashTagFeed {
        var hashTagIndexDto: HashTagIndexDto? = null
        var dataList: MutableList<Feed>? = null
        var hasMore: Boolean? = null
        var requestId: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> hashTagIndexDto = hashTagIndexDtoAdapter.fromJson(reader)
	                    ?: throw Util.unexpectedNull("hashTagIndexDto", "hashtagIndexDto", reader)

                1 -> dataList = mutableListOfFeedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataList", "dataList",
	                        reader)

                // A key that is present with a null value throws here instead of taking the
                // default, which applies only when the key is absent.
                2 -> hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore", "hasMore", reader)
                3 -> requestId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestId", "requestId", reader)
                // title may be null or absent; both leave it null, its default.
                4 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name: skip it and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The fallbacks below repeat HashTagFeed's constructor defaults by hand, so changing a
        // default there needs the same change here. For example,
        // {"hashtagIndexDto":{…},"dataList":[]} yields hasMore true, requestId "0" and title null.
        reader.endObject()
        // Absent optional fields fall back to the constructor defaults
        return HashTagFeed(
                hashTagIndexDto = hashTagIndexDto ?: throw Util.missingProperty("hashTagIndexDto", "hashtagIndexDto",
	                        reader),
	                dataList = dataList ?: throw Util.missingProperty("dataList", "dataList", reader),
	                hasMore = hasMore ?: true,
	                requestId = requestId ?: "0",
	                title = title
            )
    }

    override fun toJson(writer: JsonWriter, feed: HashTagFeed?) {
        if (feed == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hashtagIndexDto")
        hashTagIndexDtoAdapter.toJson(writer, feed.hashTagIndexDto)
        writer.name("dataList")
        // toMutableList gives a fresh copy whose type matches mutableListOfFeedAdapter.
        mutableListOfFeedAdapter.toJson(writer, feed.dataList.toMutableList())
        writer.name("hasMore")
        booleanAdapter.toJson(writer, feed.hasMore)
        writer.name("requestId")
        stringAdapter.toJson(writer, feed.requestId)
        writer.name("title")
        // title is written even when null, through the same string adapter as requestId.
        stringAdapter.toJson(writer, feed.title)
        writer.endObject()
    }
}
