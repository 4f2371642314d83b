/*
 * Converts a JSON object with the keys hashtagIndexDto and covers to a HashTagRanking and back,
 * passing each value to an adapter that Moshi supplies for its type. fromJson gathers both values
 * into local variables in whatever key order they arrive. It builds the object only after the
 * whole JSON object has been read. toJson always writes both keys in the same fixed order.
 */
package com.zensarel.hlg.model.discovery

import com.zensarel.hlg.model.media.ImageInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Hashtag Ranking Json Adapter
 */
class HashTagRankingJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagRanking>() {

    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("hashtagIndexDto", "covers")

    @JvmField
    val rankingHashTagDetailAdapter: JsonAdapter<RankingHashTagDetail> =
        moshi.adapter(RankingHashTagDetail::class.java, emptySet(), "hashtagIndexDto")

    @JvmField
    val listOfImageInfoAdapter: JsonAdapter<List<ImageInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ImageInfo::class.java), emptySet(), "covers")

    override fun toString(): String =
        "GeneratedJsonAdapter(HashTagRanking)"

    override fun fromJson(reader: JsonReader): HashTagRanking {
        reader.beginObject()

        var hashtagIndexDto: RankingHashTagDetail? = null
        var covers: List<ImageInfo>? = null

        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values, and a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null throws here, which is a separate error from the
                // missing-key check after the loop.
                0 -> hashtagIndexDto = rankingHashTagDetailAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hashtagIndexDto", "hashtagIndexDto", reader)

                1 -> covers = listOfImageInfoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("covers", "covers", reader)
            }
        }
        reader.endObject()

        // A key that never appeared leaves its variable null, which throws here.
        return HashTagRanking(
            hashtagIndexDto
                ?: throw Util.missingProperty("hashtagIndexDto", "hashtagIndexDto", reader),
            covers ?: throw Util.missingProperty("covers", "covers", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HashTagRanking?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hashtagIndexDto")
        rankingHashTagDetailAdapter.toJson(writer, value.hashtagIndexDto)

        writer.name("covers")
        listOfImageInfoAdapter.toJson(writer, value.covers)
        writer.endObject()
    }
}
