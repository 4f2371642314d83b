/*
 * Converts HashTagDetail to and from JSON objects with the nine keys in options, where hashtagId
 * maps to the hashTagId property. Reading collects each value into a local variable and then calls
 * the primary constructor, so unlike FeedResp there is no default handling. Any of the six
 * non-nullable keys that is absent throws a missing-property error, and any that is JSON null
 * throws an unexpected-null error. Unknown keys are skipped, a repeated key keeps its last value,
 * and writing emits all nine keys in a fixed order.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.zensarel.hlg.model.hashtag.HashTagIndex
import com.zensarel.hlg.model.media.ImageInfo

/**
 * Holds one delegate adapter per value type, resolved from the given Moshi when this adapter is
 * created.
 */
class HashTagDetailJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagDetail>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hashtagId", "hashtagName", "author", "bgColor", "introduce", "background", "heatCount", "memberCount", "nameIndex")
    /**
     * Shared by hashTagId, hashtagName, introduce, heatCount and memberCount; fromJson rejects its
     * null results.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "hashTagId")
    private val authorAdapter: JsonAdapter<Author> = moshi.adapter(Author::class.java, emptySet(), "author")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "bgColor")
    /**
     * Nullable, so background may be absent or JSON null.
     */
    private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> = moshi.adapter(ImageInfo::class.java, emptySet(), "background")
    /**
     * Requested as List<HashTagIndex>, which matches the declared property type.
     */
    private val nullableListOfHashTagIndexAdapter: JsonAdapter<List<HashTagIndex>?> = moshi.adapter(Types.newParameterizedType(List::class.java, HashTagIndex::class.java), emptySet(), "nameIndex")

    override fun toString(): String {
        return StringBuilder(35).append("GeneratedJsonAdapter(").append("HashTagDetail").append(')').toString()
    }

    /**
     * The checks for required fields run only after endObject, so a missing field is reported once
     * the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): HashTagDetail {
        reader.beginObject()
        var hashTagId: String? = null
        var hashtagName: String? = null
        var author: Author? = null
        var bgColor: String? = null
        var introduce: String? = null
        var background: ImageInfo? = null
        var heatCount: String? = null
        var memberCount: String? = null
        var nameIndex: List<HashTagIndex>? = null
        while (reader.hasNext()) {
            // Branch numbers follow the order of names in options; -1 means the key is not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Skipping both the name and the value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Error messages carry the Kotlin name hashTagId and the JSON name hashtagId.
                0 -> hashTagId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashTagId", "hashtagId", reader)
                1 -> hashtagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hashtagName", "hashtagName", reader)
                2 -> author = authorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("author", "author", reader)
                3 -> bgColor = nullableStringAdapter.fromJson(reader)
                4 -> introduce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("introduce", "introduce", reader)
                5 -> background = nullableImageInfoAdapter.fromJson(reader)
                6 -> heatCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heatCount", "heatCount", reader)
                7 -> memberCount = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberCount", "memberCount", reader)
                8 -> nameIndex = nullableListOfHashTagIndexAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Named arguments are checked in the order written, so for {"hashtagId":"a"} the first
        // error raised is for hashtagName.
        return HashTagDetail(
            hashTagId = hashTagId ?: throw Util.missingProperty("hashTagId", "hashtagId", reader),
            hashtagName = hashtagName ?: throw Util.missingProperty("hashtagName", "hashtagName", reader),
            author = author ?: throw Util.missingProperty("author", "author", reader),
            bgColor = bgColor,
            introduce = introduce ?: throw Util.missingProperty("introduce", "introduce", reader),
            background = background,
            heatCount = heatCount ?: throw Util.missingProperty("heatCount", "heatCount", reader),
            memberCount = memberCount ?: throw Util.missingProperty("memberCount", "memberCount", reader),
            nameIndex = nameIndex
        )
    }

    override fun toJson(writer: JsonWriter, value: HashTagDetail?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hashtagId")
        stringAdapter.toJson(writer, value.hashTagId)
        writer.name("hashtagName")
        stringAdapter.toJson(writer, value.hashtagName)
        writer.name("author")
        authorAdapter.toJson(writer, value.author)
        writer.name("bgColor")
        nullableStringAdapter.toJson(writer, value.bgColor)
        writer.name("introduce")
        stringAdapter.toJson(writer, value.introduce)
        writer.name("background")
        nullableImageInfoAdapter.toJson(writer, value.background)
        writer.name("heatCount")
        stringAdapter.toJson(writer, value.heatCount)
        writer.name("memberCount")
        stringAdapter.toJson(writer, value.memberCount)
        writer.name("nameIndex")
        nullableListOfHashTagIndexAdapter.toJson(writer, value.nameIndex)
        writer.endObject()
    }
}
