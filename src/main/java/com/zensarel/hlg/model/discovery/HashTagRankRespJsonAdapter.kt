/*
 * Converts HashTagRankResp values to and from JSON objects with the keys showTime, pageNo, hasMore
 * and hashtagRanking. fromJson gathers each value into a nullable local, then builds the response
 * after endObject. Every key is required: a JSON null fails at once through unexpectedNull, and a
 * missing key fails at the end through missingProperty. toJson writes all four keys in a fixed
 * order.
 */
package com.zensarel.hlg.model.discovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HashTagRankRespJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HashTagRankResp>() {
    /**
     * The positions of these names, from 0 to 3, are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("showTime",
            "pageNo", "hasMore", "hashtagRanking")
    /**
     * One string adapter serves both showTime and pageNo.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "showTime")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "hasMore")
    private val listOfHashTagRankingAdapter: JsonAdapter<List<HashTagRanking>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HashTagRanking::class.java),
            emptySet(), "hashtagRanking")

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("HashTagRankResp").append(')') }

    override fun fromJson(reader: JsonReader): HashTagRankResp {
        var showTime: String? = null
        var pageNo: String? = null
        var hasMore: Boolean? = null
        var hashtagRanking: List<HashTagRanking>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> showTime = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("showTime", "showTime", reader)
                // pageNo is kept as a String; Moshi's string reading returns a JSON number as its
                // string form, so both "2" and 2 should parse.
                1 -> pageNo = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("pageNo", "pageNo", reader)
                2 -> hasMore = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hasMore", "hasMore", reader)
                // An empty JSON array is accepted here; only null or an absent key fails.
                3 -> hashtagRanking = listOfHashTagRankingAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hashtagRanking", "hashtagRanking", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discarding the name and then the value keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a page missing hasMore fails here, after the full object has been read,
        // with the error naming hasMore.
        return HashTagRankResp(
                showTime = showTime ?: throw Util.missingProperty("showTime", "showTime", reader),
                pageNo = pageNo ?: throw Util.missingProperty("pageNo", "pageNo", reader),
                hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
                hashtagRanking = hashtagRanking ?: throw
                        Util.missingProperty("hashtagRanking", "hashtagRanking", reader)
        )
    }

    /**
     * A null value is rejected unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: HashTagRankResp?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("showTime")
        stringAdapter.toJson(writer, value.showTime)
        writer.name("pageNo")
        stringAdapter.toJson(writer, value.pageNo)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value.hasMore)
        writer.name("hashtagRanking")
        // The list is written through the List<HashTagRanking> adapter, which serialises each
        // element in turn.
        listOfHashTagRankingAdapter.toJson(writer, value.hashtagRanking)
        writer.endObject()
    }
}
