/*
 * Reads and writes RankingHashTagDetail as a JSON object with five keys, whose JSON names differ
 * from the property names only in letter case. Four string keys share one string adapter and must
 * be present and non-null. background goes through an AvatarMediaInfo adapter and may be absent or
 * null. Because the type is marked generateAdapter = true, Moshi's default lookup loads this class
 * by its name, which is how HashTagRankingJsonAdapter reaches it.
 */
package com.zensarel.hlg.model.discovery

import com.zensarel.hlg.model.main.feed.AvatarMediaInfo

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * generated json adapter for [RankingHashTagDetail]
 */
class RankingHashTagDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RankingHashTagDetail>() {

    @JvmField
    val options: JsonReader.Options =
        JsonReader.Options.of("hashtagName", "hashtagId", "introduce", "background", "heatCount")

    @JvmField
    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "hashTagName")

    @JvmField
    val nullableAvatarMediaInfoAdapter: JsonAdapter<AvatarMediaInfo> =
        moshi.adapter(AvatarMediaInfo::class.java, emptySet(), "background")

    override fun toString(): String =
        "GeneratedJsonAdapter(RankingHashTagDetail)"

    override fun fromJson(reader: JsonReader): RankingHashTagDetail {
        reader.beginObject()
        var hashTagName: String? = null
        var hashTagId: String? = null
        var introduce: String? = null
        var background: AvatarMediaInfo? = null
        var heatCount: String? = null
        while (reader.hasNext()) {
            // Keys may arrive in any order, unknown ones are skipped along with their values, and
            // a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> hashTagName = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hashTagName", "hashtagName", reader)

                1 -> hashTagId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("hashTagId", "hashtagId", reader)

                2 -> introduce = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("introduce", "introduce", reader)

                // Unlike the string keys, a null here is stored as it is, so background stays null
                // when its key is null or absent.
                3 -> background = nullableAvatarMediaInfoAdapter.fromJson(reader)

                4 -> heatCount = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("heatCount", "heatCount", reader)
            }
        }
        reader.endObject()
        // A required value that is still null means its key never appeared, which throws a
        // missing-property error naming both the property and the JSON key.
        return RankingHashTagDetail(
            hashTagName = hashTagName
                ?: throw Util.missingProperty("hashTagName", "hashtagName", reader),
            hashTagId = hashTagId
                ?: throw Util.missingProperty("hashTagId", "hashtagId", reader),
            introduce = introduce
                ?: throw Util.missingProperty("introduce", "introduce", reader),
            background = background,
            heatCount = heatCount
                ?: throw Util.missingProperty("heatCount", "heatCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RankingHashTagDetail?) {
        // Null input is refused, so callers that want null output must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same fixed order as options, so the output does not depend on
        // the key order of any input.
        writer.beginObject()
        writer.name("hashtagName")
        stringAdapter.toJson(writer, value.hashTagName)
        writer.name("hashtagId")
        stringAdapter.toJson(writer, value.hashTagId)
        writer.name("introduce")
        stringAdapter.toJson(writer, value.introduce)
        writer.name("background")
        nullableAvatarMediaInfoAdapter.toJson(writer, value.background)
        writer.name("heatCount")
        stringAdapter.toJson(writer, value.heatCount)
        writer.endObject()
    }
}
