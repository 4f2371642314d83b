/*
 * Reads and writes Discovery objects. The type key is a required integer, while userRanking and
 * hashtagRanking are optional lists. Each list is handled by an adapter for its element type,
 * obtained from the Moshi instance. Unknown keys are skipped. The object is built only after the
 * whole JSON object has been read.
 */
package com.zensarel.hlg.model.discovery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DiscoveryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Discovery>() {
    /**
     * The indices 0, 1 and 2 returned by selectName are the when branches below, in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "userRanking", "hashtagRanking")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "type")

    private val nullableListOfAuthorRankingAdapter: JsonAdapter<List<AuthorRanking>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AuthorRanking::class.java),
            emptySet(), "authorRankingList")

    private val nullableListOfHashTagRankingAdapter: JsonAdapter<List<HashTagRanking>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, HashTagRanking::class.java),
            emptySet(), "hashTagRankingListDetail")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("Discovery").append(')') }

    override fun fromJson(reader: JsonReader): Discovery {
        var type: Int? = null
        var authorRankingList: List<AuthorRanking>? = null
        var hashTagRankingListDetail: List<HashTagRanking>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for type is an error, unlike the two list keys.
                0 -> type = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

                // A JSON null here simply leaves the list null, with no error.
                1 -> authorRankingList = nullableListOfAuthorRankingAdapter.fromJson(reader)

                2 -> hashTagRankingListDetail = nullableListOfHashTagRankingAdapter.fromJson(reader)

                -1 -> {
                    // skipName and skipValue together discard an unrecognised key and its whole
                    // value, including any nested arrays or objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only type is checked for presence; a missing ranking list key yields null, so input such
        // as {"type":1} still parses.
        return Discovery(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                authorRankingList = authorRankingList,
                hashTagRankingListDetail = hashTagRankingListDetail
        )
    }

    override fun toJson(writer: JsonWriter, value: Discovery?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        intAdapter.toJson(writer, value.type)
        // userRanking is always written, even when authorRankingList is null, so the output always
        // holds all three keys.
        writer.name("userRanking")
        nullableListOfAuthorRankingAdapter.toJson(writer, value.authorRankingList)
        writer.name("hashtagRanking")
        nullableListOfHashTagRankingAdapter.toJson(writer, value.hashTagRankingListDetail)
        writer.endObject()
    }
}
