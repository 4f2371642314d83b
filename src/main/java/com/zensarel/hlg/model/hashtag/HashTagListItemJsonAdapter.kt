/*
 * Converts JSON hashtag list entries to HashTagListItem objects and back, reading and writing ten
 * known keys. Field adapters are taken once from the Moshi instance at construction and reused by
 * both fromJson and toJson. fromJson stores each key in a nullable local as it arrives, in any
 * order. After the object closes, it checks that every required value arrived and then calls the
 * constructor. Only background and hashtagAvatar may be absent or null; any other key that is
 * missing or null makes Util build a JsonDataException.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.JsonReader
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo
import com.zensarel.hlg.model.media.ImageInfo
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HashTagListItemJsonAdapter(moshi: Moshi) : JsonAdapter<HashTagListItem>() {
    /**
     * Each name's position in this list is the index that selectName returns, so the when branches
     * in fromJson depend on this order. Inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hashtagId",
        "hashtagName",
        "introduce",
        "background",
        "hashtagAvatar",
        "heatCount",
        "memberCount",
        "schema",
        "follow",
        "itemUpdateTime",
    )

    /**
     * One String adapter serves all six string keys, including heatCount and memberCount, which
     * are read and written as JSON strings rather than numbers.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "hashTagId")
    private val nullableImageInfoAdapter: JsonAdapter<ImageInfo?> = moshi.adapter(ImageInfo::class.java, setOf(), "background")
    private val nullableAvatarMediaInfoAdapter: JsonAdapter<AvatarMediaInfo?> = moshi.adapter(AvatarMediaInfo::class.java, setOf(), "hashtagAvatar")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, setOf(), "follow")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, setOf(), "itemUpdateTime")

    /**
     * Builds "GeneratedJsonAdapter(HashTagListItem)": 21 + 15 + 1 = 37 characters, which matches
     * the builder's initial capacity, so the buffer never grows.
     */
    override fun toString(): String {
        val text = StringBuilder(37).apply { append("GeneratedJsonAdapter(") }
            .append("HashTagListItem")
            .append(')')
            .toString()
        return text
    }

    /**
     * The reader must be positioned at the start of a JSON object. Keys are matched in any order,
     * and if a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): HashTagListItem {
        reader.beginObject()
        var string: String? = null
        var string2: String? = null
        var string3: String? = null
        var nullableImageInfo: ImageInfo? = null
        var nullableAvatarMediaInfo: AvatarMediaInfo? = null
        var string4: String? = null
        var string5: String? = null
        var string6: String? = null
        var bool1: Boolean? = null
        var long: Long? = null
        while (reader.hasNext()) {
            val index = reader.selectName(options)
            when (index) {
                -1 -> {
                    // A name not in options is consumed together with its value, however deeply
                    // nested, so unknown keys are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    string = stringAdapter.fromJson(reader)
                    if (string == null) {
                        // An explicit JSON null fails here at once, naming both the Kotlin
                        // property hashTagId and the JSON key hashtagId. An absent key is caught
                        // separately after the loop.
                        throw Util.unexpectedNull("hashTagId", "hashtagId", reader)
                    }
                }

                1 -> {
                    string2 = stringAdapter.fromJson(reader)
                    if (string2 == null) {
                        throw Util.unexpectedNull("hashTagName", "hashtagName", reader)
                    }
                }

                2 -> {
                    string3 = stringAdapter.fromJson(reader)
                    if (string3 == null) {
                        throw Util.unexpectedNull("introduce", "introduce", reader)
                    }
                }

                // background and hashtagAvatar accept null, so an explicit null and a missing key
                // both leave the local null, and no check follows.
                3 -> nullableImageInfo = nullableImageInfoAdapter.fromJson(reader)
                4 -> nullableAvatarMediaInfo = nullableAvatarMediaInfoAdapter.fromJson(reader)
                5 -> {
                    string4 = stringAdapter.fromJson(reader)
                    if (string4 == null) {
                        throw Util.unexpectedNull("heatCount", "heatCount", reader)
                    }
                }

                6 -> {
                    string5 = stringAdapter.fromJson(reader)
                    if (string5 == null) {
                        throw Util.unexpectedNull("memberCount", "memberCount", reader)
                    }
                }

                7 -> {
                    string6 = stringAdapter.fromJson(reader)
                    if (string6 == null) {
                        throw Util.unexpectedNull("schema", "schema", reader)
                    }
                }

                8 -> {
                    bool1 = booleanAdapter.fromJson(reader)
                    if (bool1 == null) {
                        throw Util.unexpectedNull("follow", "follow", reader)
                    }
                }

                9 -> {
                    long = longAdapter.fromJson(reader)
                    if (long == null) {
                        throw Util.unexpectedNull("itemUpdateTime", "itemUpdateTime", reader)
                    }
                }
            }
        }
        // The object is closed before the required-key checks, which run in constructor order. If
        // both schema and follow are missing, for example, the error names schema because it is
        // checked first.
        reader.endObject()
        if (string == null) {
            throw Util.missingProperty("hashTagId", "hashtagId", reader)
        }
        if (string2 == null) {
            throw Util.missingProperty("hashTagName", "hashtagName", reader)
        }
        if (string3 == null) {
            throw Util.missingProperty("introduce", "introduce", reader)
        }
        if (string4 == null) {
            throw Util.missingProperty("heatCount", "heatCount", reader)
        }
        if (string5 == null) {
            throw Util.missingProperty("memberCount", "memberCount", reader)
        }
        if (string6 == null) {
            throw Util.missingProperty("schema", "schema", reader)
        }
        return if (bool1 == null) {
            throw Util.missingProperty("follow", "follow", reader)
        } else {
            val zFollow = bool1
            val pl = long
            if (pl == null) {
                throw Util.missingProperty("itemUpdateTime", "itemUpdateTime", reader)
            }
            val lItemUpdateTime = pl
            // Arguments are positional, so they must line up with HashTagListItem's constructor
            // parameters; here they follow the order of the options list.
            HashTagListItem(
                string,
                string2,
                string3,
                nullableImageInfo,
                nullableAvatarMediaInfo,
                string4,
                string5,
                string6,
                zFollow,
                lItemUpdateTime
            )
        }
    }

    /**
     * Writes all ten keys in the same order as options. A null item is rejected with a
     * NullPointerException whose message points to nullSafe() as the way to allow nulls.
     */
    override fun toJson(writer: JsonWriter, hashTagListItem: HashTagListItem?) {
        if (hashTagListItem == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hashtagId")
        stringAdapter.toJson(writer, hashTagListItem.hashTagId)
        writer.name("hashtagName")
        stringAdapter.toJson(writer, hashTagListItem.hashTagName)
        writer.name("introduce")
        stringAdapter.toJson(writer, hashTagListItem.introduce)
        writer.name("background")
        nullableImageInfoAdapter.toJson(writer, hashTagListItem.background)
        writer.name("hashtagAvatar")
        nullableAvatarMediaInfoAdapter.toJson(writer, hashTagListItem.hashtagAvatar)
        writer.name("heatCount")
        stringAdapter.toJson(writer, hashTagListItem.heatCount)
        writer.name("memberCount")
        stringAdapter.toJson(writer, hashTagListItem.memberCount)
        writer.name("schema")
        stringAdapter.toJson(writer, hashTagListItem.schema)
        writer.name("follow")
        // follow and itemUpdateTime are primitives on the item, so they are boxed explicitly to
        // fit the generic Boolean and Long adapters.
        booleanAdapter.toJson(writer, java.lang.Boolean.valueOf(hashTagListItem.follow))
        writer.name("itemUpdateTime")
        longAdapter.toJson(writer, java.lang.Long.valueOf(hashTagListItem.itemUpdateTime))
        writer.endObject()
    }
}
